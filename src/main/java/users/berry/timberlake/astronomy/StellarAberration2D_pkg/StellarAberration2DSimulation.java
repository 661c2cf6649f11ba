/*
 * Builds the simulation wrapper for the 2D aberration model. The constructor wires the model, view
 * and codebase together, sets frame rate and steps per display, resets, attaches the description
 * page and applies a locale. The window list and the main window both name the single frame
 * "aberration2Dframe". setViewLocale pushes English titles, tooltips, number formats and button
 * images into the view's elements before handing off to the superclass.
 */
package users.berry.timberlake.astronomy.StellarAberration2D_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class StellarAberration2DSimulation extends Simulation {

  public StellarAberration2DSimulation(final StellarAberration2D _model, final String _client, final Frame _frame, final URL _codebase, final boolean _autoplay) {
    super();
    videoUtil = new VideoUtilClass();
    try {
      // System.getProperty can throw a SecurityException in restricted runtimes such as applets,
      // so any failure falls back to not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(final Exception e) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model gets its back-reference to this simulation before the view is built, and the new
    // view is stored on both the model and the simulation.
    _model._simulation = this;
    setView(_model._view = new StellarAberration2DView(this, _client, _frame));
    // Only in applet mode is the frame captured by the applet, under the same name the window list
    // reports.
    if(_model._isApplet()) _model._getApplet().captureWindow(_model, "aberration2Dframe"); 

    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches run reset() and both leave autoplay off; they differ only in whether autoplay
    // is cleared before or after the reset.
    if(_autoplay) { setAutoplay(false); reset(); }
    else { reset(); setAutoplay(false); }
    addDescriptionPage("StellarAberration2D", 693, 346, true);
    recreateDescriptionPanel();
    // A "locale" applet parameter wins when present; otherwise the simulation's current locale
    // item is applied again.
    if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);
  }
  
  public List<String> getWindowsList() {
    final List<String> _myList = new ArrayList<String>();
    _myList.add("aberration2Dframe");
    return _myList;
  }
  
  public String getMainWindow() {
    return "aberration2Dframe";
  }
  
  protected void setViewLocale() {
    getView().getElement("aberration2Dframe").setProperty("title","Stellar Aberration 2D").setProperty("size","813,360");
    // Lookups with no setProperty only fetch the element; nothing on it is changed.
    getView().getElement("aberration2Dpanel");
    getView().getElement("groundRectangle");
    getView().getElement("initialTelescope");
    getView().getElement("telescope");
    getView().getElement("lightParticle");
    getView().getElement("star");
    getView().getElement("appStar");
    getView().getElement("starLine");
    getView().getElement("appStarLine");
    getView().getElement("distanceArrowTop");
    getView().getElement("distanceArrowBottom");
    getView().getElement("buttonsPanel");
    getView().getElement("playPauseButton").setProperty("tooltip","Play or pause the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Advance by one time step.");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset to initial state.");
    getView().getElement("speedLabel").setProperty("text","Speed: ").setProperty("size","200,30").setProperty("tooltip","Speed of Earth divided by speed of light.");
    getView().getElement("speedSlider").setProperty("tooltip","Speed of Earth divided by speed of light.");
    getView().getElement("speedValue").setProperty("format","0.00").setProperty("tooltip","Speed of Earth divided by speed of light.");
    getView().getElement("angleLabel").setProperty("text","Tilt: ").setProperty("size","200,30").setProperty("tooltip","Tilt angle for the telescope (in degrees).");
    getView().getElement("angSlider").setProperty("tooltip","Tilt angle for the telescope (in degrees).");
    getView().getElement("angleValue").setProperty("format","0.0").setProperty("tooltip","Tilt angle for the telescope (in degrees).");
    getView().getElement("aberrationMenuBar");
    getView().getElement("optionsMenu").setProperty("text","Options");
    getView().getElement("setTiltBox").setProperty("text","Tilt Telescope to Correct Angle");
     // Called last so the superclass runs after the properties above are set.
     super.setViewLocale();
  }
} // End of class StellarAberration2DSimulation
