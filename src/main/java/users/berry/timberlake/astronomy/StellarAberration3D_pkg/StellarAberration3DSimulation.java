/*
 * Connects a model, its view and the simulation runtime, and supplies the display text for the
 * view's elements. The constructor links model and simulation both ways, builds the view, sets the
 * frame rate and steps per display, resets so the model starts without autoplay, then adds a
 * description page and applies a locale as its final step. setViewLocale looks up the named view
 * elements in turn, setting titles, labels, sizes, tooltips, number formats and button images
 * before deferring to the superclass. getWindowsList and getMainWindow name the frames, with
 * "threeDframe" as the main one, the same frame captured when running as an applet.
 */
package users.berry.timberlake.astronomy.StellarAberration3D_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * StellarAberration3DSimulation defines the simulation for the compiled Open Source Physics project.
 */
class StellarAberration3DSimulation extends Simulation {

	/**
	 * Order matters here: the model is set before the view is built, the view exists before steps
	 * per display are read, and the locale is applied last.
	 */
	public StellarAberration3DSimulation(StellarAberration3D _model, String _client, 
		                                 Frame _mainFrame, URL _codebase, boolean _autoplay) {

		// Assigned to the inherited videoUtil field before the model and view are wired up.
		videoUtil = new VideoUtilClass(); // stub for loading jar-enclosed videos

		// If running under EJS the system property "osp_ejs" is set to "true"
		try {
			// "true".equals treats an unset property (null) as false, and the catch covers a
			// SecurityException thrown when system properties may not be read, such as inside an
			// applet.
			setUnderEjs( "true".equals(System.getProperty("osp_ejs")) );
		} catch (Exception e)  {
			setUnderEjs( false ); 
		}

		setCodebase(_codebase);
		
		setModel(_model);           // Important
		// The model gets its back-reference before the view is constructed, so the model already
		// points at this simulation while StellarAberration3DView is being built.
		_model._simulation = this;
		
		_model._view = new StellarAberration3DView(this,_client,_mainFrame);
		// The same view object is stored on the model and registered with the simulation.
		setView(_model._view);
		// The desired frame to capture if it is being captured
		if (_model._isApplet()) _model._getApplet().captureWindow(_model , "threeDframe");

		// Redraws are requested at 20 frames per second.
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay()); // it cannot be initialized before the view is created

		// There is a single variant for the startup procedure
		if (_autoplay) {
			// With _autoplay, autoplay is turned off before reset(), so initialization happens with
			// autoplay already disabled.
			setAutoplay(false);
			reset();  // calls initialize: put the model into control with this coherent view
		}
		else {
			// Without it, reset runs first and only then autoplay is turned off; in both branches the
			// simulation ends up not auto-playing.
			reset();  // calls initialize: put the model into control with this coherent view
			setAutoplay(false);
		}

		// Registered before the description panel is recreated on the next statement.
		addDescriptionPage("StellarAberration3D",693, 346,true);

		// Check the locale: this statement must always be the LAST in the constructor
		recreateDescriptionPanel(); // first recreate it
		// The null check on the applet comes first and short-circuits, so getParameter is only
		// called when running as an applet.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null ) {  // check if the applet specifies it
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		}
		else { // else use the current locale item
			// Without an applet locale parameter the current locale item is reapplied, so a locale
			// is set in both branches.
			setLocaleItem(getLocaleItem(),false);
		}
	} // Constructor
	
	/**
	 * Builds a new list on each call with four frame names, all of which are frames titled in
	 * setViewLocale.
	 */
	@Override
	public List<String> getWindowsList() {
		List<String> list = new ArrayList<String>();
		list.add("threeDframe");
		list.add("twoDframe");
		list.add("RAplot");
		list.add("decPlot");
		return list;
	}

	/**
	 * Matches the first entry of getWindowsList and the frame captured for applets in the
	 * constructor.
	 */
	@Override
	public String getMainWindow() {
		return "threeDframe";
	}

	/**
	 * Sets the Simulation locale
	 */
	@Override
	protected void setViewLocale() {
		(getView().getElement("threeDframe")).setProperty("title", "Space View").setProperty("size", "595,553");
		// Looked up only; no property is set on this element.
		getView().getElement("parallaxMenuBar");
		(getView().getElement("optionsMenu")).setProperty("text", "Viewing Options");
		(getView().getElement("equatorBox")).setProperty("text", "Show Equatorial Plane");
		(getView().getElement("eclipticBox")).setProperty("text", "Show Ecliptic Plane");
		(getView().getElement("celAxisBox")).setProperty("text", "Show Celestial Axis");
		(getView().getElement("eclAxisBox")).setProperty("text", "Show Ecliptic Axis");
		(getView().getElement("dirBox")).setProperty("text", "Show Directions");
		(getView().getElement("earthVelocityBox")).setProperty("text", "Show Earth's Velocity");
		(getView().getElement("vectorsBox")).setProperty("text", "Show Vector Sum");
		(getView().getElement("sphereBox")).setProperty("text", "Show Celestial Sphere");
		(getView().getElement("traceBox")).setProperty("text", "Show Trace");
		(getView().getElement("earthOrbitBox")).setProperty("text", "Show Earth Orbit");
		(getView().getElement("RAbox")).setProperty("text", "Show Plot of Apparent RA vs. Time");
		(getView().getElement("decBox")).setProperty("text", "Show Plot of Apparent Dec vs. Time");
		getView().getElement("menuSeparator");
		(getView().getElement("dayMenu")).setProperty("text", "Select Day");
		(getView().getElement("selectVE")).setProperty("text", "Vernal (Spring) Equinox");
		(getView().getElement("selectSS")).setProperty("text", "Summer Solstice");
		(getView().getElement("selectAE")).setProperty("text", "Autumnal (Fall) Equinox");
		(getView().getElement("selectWS")).setProperty("text", "Winter Solstice");
		// The 3D scene's drawable elements from here down are only looked up; among them only the
		// two arrow labels get text.
		getView().getElement("threeDpanel");
		getView().getElement("earth");
		getView().getElement("sun");
		getView().getElement("star");
		getView().getElement("appStar");
		getView().getElement("celestialSphere");
		getView().getElement("celestialAxis");
		getView().getElement("tiltGroup");
		getView().getElement("eclipticAxis");
		getView().getElement("eclipticPlane");
		getView().getElement("celestialEquator");
		getView().getElement("arrowGroup");
		getView().getElement("tiltArrowGroup");
		getView().getElement("northArrow");
		(getView().getElement("northLabel")).setProperty("text", "N");
		getView().getElement("eastArrow");
		(getView().getElement("eastLabel")).setProperty("text", "E");
		getView().getElement("appStarTrace");
		getView().getElement("earthOrbitTrail");
		getView().getElement("lightArrow");
		getView().getElement("shiftArrow");
		getView().getElement("earthSpeedArrow");
		getView().getElement("appArrow");
		// The four control buttons below are each sized "40,40" inside a buttons panel of
		// "50,100".
		getView().getElement("bottomPanel");
		(getView().getElement("buttonsPanel")).setProperty("size", "50,100");
		(getView().getElement("playPauseButton")).setProperty("size", "40,40").setProperty("tooltip", "Play or pause the simulation.").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		(getView().getElement("resetButton")).setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size", "40,40").setProperty("tooltip", "Reset the simulation to its initial state.");
		(getView().getElement("clearTraceButton")).setProperty("image", "/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("size", "40,40").setProperty("tooltip", "Clear all traces.");
		(getView().getElement("changeColorButton")).setProperty("text", "$\\Delta$").setProperty("size", "40,40").setProperty("tooltip", "Change color of traces.");
		getView().getElement("slidersPanel");
		// The time readout uses format "0.00", so a time of 0.2537 years is shown as 0.25.
		getView().getElement("timePanel");
		(getView().getElement("timeLabel")).setProperty("text", "Time: ").setProperty("size", "100,30").setProperty("tooltip", "Time (in years).");
		(getView().getElement("timeSlider")).setProperty("tooltip", "Time (in years).");
		(getView().getElement("timeValue")).setProperty("format", "0.00").setProperty("size", "50,30").setProperty("tooltip", "Time (in years).");
		// Speed is the ratio of Earth's orbital speed to light speed, also shown with two
		// decimals.
		getView().getElement("speedPanel");
		(getView().getElement("speedLabel")).setProperty("text", "Speed: ").setProperty("size", "100,30").setProperty("tooltip", "Speed of Earth's orbit divided by speed of light.");
		(getView().getElement("speedSlider")).setProperty("tooltip", "Speed of Earth's orbit divided by speed of light.");
		(getView().getElement("speedValue")).setProperty("format", "0.00").setProperty("size", "50,30").setProperty("tooltip", "Speed of Earth's orbit divided by speed of light.");
		// Right ascension is in hours and shown with one decimal, so 6.25 hours displays as 6.3
		// under normal half-up rounding.
		getView().getElement("raPanel");
		(getView().getElement("raLabel")).setProperty("text", "RA: ").setProperty("size", "100,30").setProperty("tooltip", "Right ascension of star (in hours).");
		(getView().getElement("raSlider")).setProperty("tooltip", "Right ascension of star (in hours).");
		(getView().getElement("raValue")).setProperty("format", "0.0").setProperty("size", "50,30").setProperty("tooltip", "Right ascension of star (in hours).");
		// Declination is in degrees with the same one-decimal format as the RA readout.
		getView().getElement("decPanel");
		(getView().getElement("decLabel")).setProperty("text", "Dec: ").setProperty("size", "100,30").setProperty("tooltip", "Declination of star (in degrees).");
		(getView().getElement("decSlider")).setProperty("tooltip", "Declination of star (in degrees).");
		(getView().getElement("decValue")).setProperty("format", "0.0").setProperty("size", "50,30").setProperty("tooltip", "Declination of star (in degrees).");
		(getView().getElement("twoDframe")).setProperty("title", "Sky View").setProperty("size", "300,300");
		// Elements of the 300 by 300 "Sky View" frame; only its N and E labels get text.
		getView().getElement("twoDpanel");
		getView().getElement("arrowGroup2D");
		getView().getElement("northArrow2D");
		getView().getElement("eastArrow2D");
		(getView().getElement("northLabel2D")).setProperty("text", "N");
		(getView().getElement("eastLabel2D")).setProperty("text", "E");
		getView().getElement("appStarTrail");
		getView().getElement("star2D");
		getView().getElement("appStar2D");
		(getView().getElement("RAplot")).setProperty("title", "RA Plot Frame").setProperty("size", "450,300");
		(getView().getElement("RAplotPanel")).setProperty("title", "Apparent Right Ascension").setProperty("titleX", "Time (years since VE)").setProperty("titleY", "RA (hours)");
		// RA trail and spot sit on a plot whose x axis is years since the vernal equinox and whose
		// y axis is RA in hours.
		getView().getElement("RAtrail");
		getView().getElement("RAspot");
		(getView().getElement("decPlot")).setProperty("title", "Dec Plot Frame").setProperty("size", "450,300");
		(getView().getElement("decPlotPanel")).setProperty("title", "Apparent Declination").setProperty("titleX", "Time (years since VE)").setProperty("titleY", "Dec (degrees)");
		// The declination plot mirrors the RA plot, with degrees on its y axis.
		getView().getElement("decTrail");
		getView().getElement("decSpot");
		// Called after every element property above has been set.
		super.setViewLocale();
	}
}
