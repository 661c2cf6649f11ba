/*
 * Builds and starts an EJS simulation for the model by linking the model, this simulation and a
 * newly built view, then setting frame rate, steps per display, autoplay, the description page and
 * the locale. The four window names from getWindowsList include the main window "threeDframe", the
 * window captured in applet mode. setViewLocale fills the visible text, sizes, tooltips, number
 * formats and button images of named view elements before the superclass does its own locale work.
 */
package users.berry.timberlake.astronomy.AstronomicalParallax3D_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;

/**
 * Simulation driver tied to a single AstronomicalParallax3D model and its view; it keeps no fields
 * of its own beyond what it sets on the superclass.
 */
class AstronomicalParallax3DSimulation extends Simulation {

	// Constructor
	public AstronomicalParallax3DSimulation(AstronomicalParallax3D _model, String _client, Frame _frame, java.net.URL _codeBase, boolean _autoplay) {
		videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
		// System.getProperty can throw a SecurityException under a restrictive security manager,
		// such as an applet sandbox, so any exception falls back to not running under EJS.
		try { 
		setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
		} catch(Exception _e) {
		setUnderEjs(false); 
		}
		setCodebase(_codeBase);
		setModel(_model);
		// The model gets a back-reference to this simulation before the view is built; the view
		// constructor also receives this simulation directly.
		_model._simulation = this;
		// The assignment inside the call stores the same new view in the model's _view field and
		// in the simulation.
		setView( _model._view = new AstronomicalParallax3DView(this, _client, _frame) );
		// Only in applet mode is the "threeDframe" window captured, the same name that
		// getMainWindow returns.
		if(_model._isApplet()) _model._getApplet().captureWindow(_model,"threeDframe");
		setFPS( 20 );
		// Steps per display comes from the model rather than a fixed value here.
		setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
		// Start the simulation
		if(_autoplay) {
		 setAutoplay( false );
		 reset();
		}
		else {
		 reset();
		 setAutoplay( false );
		}
		// The description page is added before recreateDescriptionPanel runs, so the rebuilt panel
		// is made after the page is registered.
		addDescriptionPage("AstronomicalParallax3D",693,346,true);
		recreateDescriptionPanel();
		// An applet's "locale" parameter, when present, picks the locale item; otherwise,
		// including when there is no applet, the current locale item is applied again.
		if((_model._getApplet()!=null) && (_model._getApplet().getParameter("locale")!=null)) setLocaleItem(org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false); else setLocaleItem(getLocaleItem(), false);
	}

	/**
	 * Builds a new list on each call with the four window names in a fixed order; each name must
	 * match a frame element set up in setViewLocale.
	 */
	public java.util.List<String> getWindowsList()  {
	 java.util.List<String> _winlist = new java.util.ArrayList<String>();
	_winlist.add( "threeDframe" ); 
	_winlist.add( "twoDframe" ); 
	_winlist.add( "RAplot" ); 
	_winlist.add( "decPlot" ); 
	 return _winlist;
	}

	/**
	 * Names the 3D space view frame as the main window.
	 */
	public String getMainWindow() { return "threeDframe"; }

	/**
	 * Each getElement call looks up a view element by name, and chained setProperty calls set
	 * several properties on that one element in sequence.
	 */
	protected void setViewLocale() {
	 getView().getElement("threeDframe").setProperty("title", "Space View").setProperty("size", "645,600");
	 getView().getElement("parallaxMenuBar");
	 getView().getElement("optionsMenu").setProperty("text", "Viewing Options");
	 getView().getElement("equatorBox").setProperty("text", "Show Equatorial Plane");
	 getView().getElement("eclipticBox").setProperty("text", "Show Ecliptic Plane");
	 getView().getElement("celAxisBox").setProperty("text", "Show Celestial Axis");
	 getView().getElement("eclAxisBox").setProperty("text", "Show Ecliptic Axis");
	 getView().getElement("dirBox").setProperty("text", "Show Directions");
	 getView().getElement("esLineBox").setProperty("text", "Show Earth-Star Line");
	 getView().getElement("appLineBox").setProperty("text", "Show Sun-Star Line");
	 getView().getElement("sphereBox").setProperty("text", "Show Celestial Sphere");
	 getView().getElement("traceBox").setProperty("text", "Show Trace");
	 getView().getElement("earthOrbitBox").setProperty("text", "Show Earth Orbit");
	 getView().getElement("RAbox").setProperty("text", "Show Plot of Apparent RA vs. Time");
	 getView().getElement("decBox").setProperty("text", "Show Plot of Apparent Dec vs. Time");
	 getView().getElement("menuSeparator");
	 getView().getElement("dayMenu").setProperty("text", "Select Day");
	 getView().getElement("selectVE").setProperty("text", "Vernal (Spring) Equinox");
	 getView().getElement("selectSS").setProperty("text", "Summer Solstice");
	 getView().getElement("selectAE").setProperty("text", "Autumnal (Fall) Equinox");
	 getView().getElement("selectWS").setProperty("text", "Winter Solstice");
	 getView().getElement("threeDpanel");
	 getView().getElement("earth");
	 getView().getElement("sun");
	 getView().getElement("star");
	 getView().getElement("celestialSphere");
	 getView().getElement("celestialAxis");
	 getView().getElement("tiltGroup");
	 getView().getElement("eclipticAxis");
	 getView().getElement("eclipticPlane");
	 getView().getElement("celestialEquator");
	 getView().getElement("sunStarLine");
	 getView().getElement("arrowGroup");
	 getView().getElement("tiltArrowGroup");
	 getView().getElement("northArrow");
	 getView().getElement("northLabel").setProperty("text", "N");
	 getView().getElement("eastArrow");
	 getView().getElement("eastLabel").setProperty("text", "E");
	 getView().getElement("appStarTrace");
	 getView().getElement("earthOrbitTrail");
	 getView().getElement("sphereStar");
	 getView().getElement("parallaxArrow");
	 getView().getElement("appStar");
	 getView().getElement("bottomPanel");
	 getView().getElement("buttonsPanel").setProperty("size", "50,100");
	 // The toggle button's on state shows the play image and its off state shows the pause image.
	 getView().getElement("playPauseButton").setProperty("size", "40,40").setProperty("tooltip", "Play or pause the simulation.").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
	 getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size", "40,40").setProperty("tooltip", "Reset the simulation to its initial state.");
	 getView().getElement("clearTraceButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("size", "40,40").setProperty("tooltip", "Clear all traces.");
	 getView().getElement("changeColorButton").setProperty("text", "$\\Delta$").setProperty("size", "40,40").setProperty("tooltip", "Change color of traces.");
	 getView().getElement("slidersPanel");
	 getView().getElement("timePanel");
	 // Label, slider and value display for a quantity share one tooltip, here time in years.
	 getView().getElement("timeLabel").setProperty("text", "Time: ").setProperty("size", "100,30").setProperty("tooltip", "Time (in years).");
	 getView().getElement("timeSlider").setProperty("tooltip", "Time (in years).");
	 // The "0.00" pattern shows time with two decimals, while distance, RA and Dec below use "0.0"
	 // for one.
	 getView().getElement("timeValue").setProperty("format", "0.00").setProperty("size", "50,30").setProperty("tooltip", "Time (in years).");
	 getView().getElement("distancePanel");
	 // Distance is given in AU in the tooltip, matching the units the slider and value display
	 // state.
	 getView().getElement("distanceLabel").setProperty("text", "Distance: ").setProperty("size", "100,30").setProperty("tooltip", "Distance to the star (in AU).");
	 getView().getElement("distanceSlider").setProperty("tooltip", "Distance to the star (in AU).");
	 getView().getElement("distanceValue").setProperty("format", "0.0").setProperty("size", "50,30").setProperty("tooltip", "Distance to the star (in AU).");
	 getView().getElement("raPanel");
	 // RA is described in hours and Dec below in degrees, the same units used for the plot axes
	 // further down.
	 getView().getElement("raLabel").setProperty("text", "RA: ").setProperty("size", "100,30").setProperty("tooltip", "Right ascension of the star (in hours).");
	 getView().getElement("raSlider").setProperty("tooltip", "Right ascension of the star (in hours).");
	 getView().getElement("raValue").setProperty("format", "0.0").setProperty("size", "50,30").setProperty("tooltip", "Right ascension of the star (in hours).");
	 getView().getElement("decPanel");
	 getView().getElement("decLabel").setProperty("text", "Dec: ").setProperty("size", "100,30").setProperty("tooltip", "Declination of the star (in degrees).");
	 getView().getElement("decSlider").setProperty("tooltip", "Declination of the star (in degrees).");
	 getView().getElement("decValue").setProperty("format", "0.0").setProperty("size", "50,30").setProperty("tooltip", "Declination of the star (in degrees).");
	 // The sky view window is titled and sized here, apart from the main 3D frame's settings
	 // above.
	 getView().getElement("twoDframe").setProperty("title", "Sky View").setProperty("size", "300,300");
	 getView().getElement("twoDpanel");
	 getView().getElement("arrowGroup2D");
	 getView().getElement("northArrow2D");
	 getView().getElement("eastArrow2D");
	 getView().getElement("northLabel2D").setProperty("text", "N");
	 getView().getElement("eastLabel2D").setProperty("text", "E");
	 getView().getElement("appStarTrail");
	 getView().getElement("star2D");
	 getView().getElement("appStar2D");
	 getView().getElement("RAplot").setProperty("title", "RA Plot Frame").setProperty("size", "450,300");
	 // Plot axes give time in years since the vernal equinox and RA in hours.
	 getView().getElement("RAplotPanel").setProperty("title", "Apparent Right Ascension").setProperty("titleX", "Time (years since VE)").setProperty("titleY", "RA (hours)");
	 getView().getElement("RAtrail");
	 getView().getElement("RAspot");
	 getView().getElement("decPlot").setProperty("title", "Dec Plot Frame").setProperty("size", "450,300");
	 // The declination plot uses the same time axis as the RA plot, with Dec in degrees.
	 getView().getElement("decPlotPanel").setProperty("title", "Apparent Declination").setProperty("titleX", "Time (years since VE)").setProperty("titleY", "Dec (degrees)");
	 getView().getElement("decTrail");
	 getView().getElement("decSpot");
	// The superclass locale step runs only after every element property above has been set.
	super.setViewLocale();
	}

} // end of class
