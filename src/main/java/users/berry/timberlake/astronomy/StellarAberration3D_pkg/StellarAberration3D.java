/*
 * Models a star's apparent position on the sky as Earth's velocity swings around a yearly cycle,
 * for a 3D view of stellar aberration. The framework calls _resetModel to restore defaults, then
 * _initializeModel to pause the trails and set the trace color. After that it alternates
 * _stepModel, which advances the year fraction t and wraps it, with _updateModel, which recomputes
 * Earth's position, its velocity and the shifted direction to the star. All results live in public
 * fields that the view and the _method_for_ hooks read, and the hooks restart trail segments
 * whenever time or star settings jump.
 */
package users.berry.timberlake.astronomy.StellarAberration3D_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class StellarAberration3D extends Model {

  public StellarAberration3DSimulation _simulation = null;
  public StellarAberration3DView _view = null;
  public StellarAberration3D _model = this;

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
  /**
   * Pages are grouped by model name in a set created on first use; a locale name that LocaleItem
   * cannot resolve is dropped without error.
   */
  public static void _addHtmlPageInfo(final String _modelName, final String _localeName, final String _desc, final String _url) {
    Set<HtmlPageInfo> _pageSet = __htmlPagesMap.get(_modelName);
    if(_pageSet==null) {
      _pageSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_modelName,_pageSet);
    }
    final LocaleItem _localeItem = LocaleItem.getLocaleItem(_localeName);
    if(_localeItem!=null) _pageSet.add(new HtmlPageInfo(_localeItem,_desc,_url));
  }
  /**
   * Returns the page whose locale equals the request, else the last default-locale page the set's
   * iteration yields, and null for an unregistered model or when no default exists.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(final String _modelName, final LocaleItem _locale) {
    final Set<HtmlPageInfo> _pageSet = __htmlPagesMap.get(_modelName);
    if(_pageSet==null) return null;
    HtmlPageInfo _defaultItem = null;
    final Iterator<HtmlPageInfo> _pages = _pageSet.iterator();
    while(_pages.hasNext()) {
      final HtmlPageInfo _page = _pages.next();
      if(_page.getLocaleItem().isDefaultItem()) _defaultItem = _page;
      if(_page.getLocaleItem().equals(_locale)) return _page;
    }
    return _defaultItem;
  }
  public HtmlPageInfo _getHtmlPageInfo(final String _modelName, final LocaleItem _locale) { 
    return StellarAberration3D._getHtmlPageClassInfo(_modelName, _locale); 
  }

  public static String _getEjsModel() { return "/users/berry/timberlake/astronomy/StellarAberration3D.ejs"; }
  public static String _getModelDirectory() { return "users/berry/timberlake/astronomy/"; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(595, 575); }
  public static Set<String> _getEjsResources() {
    final Set<String> _res = new HashSet<String>();
    _res.add("/users/berry/timberlake/astronomy/StellarAberration3D/StellarAberration3D.html");
    _res.add("/users/berry/timberlake/astronomy/StellarAberration3D/StellarAberration3Dsky.jpg");
    _res.add("/users/berry/timberlake/astronomy/StellarAberration3D/StellarAberration3Dspace.jpg");
    return _res;
  }

  /**
   * Parses launch options, sets the resource search path and library path, and registers the
   * default description page; every path shown returns true.
   */
  public static boolean _common_initialization(final String[] _args) {
    String _laf = null;
    boolean _dec = true;
    if(_args!=null) {
      for(int _i = 0; _i<_args.length; _i++) {
        // The look-and-feel option consumes the following argument as its value; the decoration
        // flags only take effect when a look and feel is given.
        if(_args[_i].equals("-_lookAndFeel")) _laf = _args[++_i];
        else if(_args[_i].equals("-_decorateWindows")) _dec = true;
        else if(_args[_i].equals("-_doNotDecorateWindows")) _dec = false;
      }
    }
    if(_laf!=null) OSPRuntime.setLookAndFeel(_dec,_laf);
    ResourceLoader.addSearchPath("users/berry/timberlake/astronomy/");
    int _ejs = 0;
    try {
      if(System.getProperty("osp_ejs")!=null) {
         Simulation.setPathToLibrary("/Users/sampleuser/Developer/Ejs/bin/config/");
         _ejs = 1;
      }
    } catch (final Exception _e) {
      _ejs=0;
    }
    // A missing or non-numeric "screen" property makes parseInt throw, and the exception is
    // swallowed so the default screen stays.
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }  
    catch(final Exception _e) {}
    if(_ejs==0) Simulation.setPathToLibrary("/Users/sampleuser/Developer/Ejs/bin/config/");
    _addHtmlPageInfo("StellarAberration3D","_default_","StellarAberration3D","/users/berry/timberlake/astronomy/StellarAberration3D/StellarAberration3D.html");
    return true;
  }

  public static void main(final String[] _args) {
    if(!_common_initialization(_args)) {
      if (OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new StellarAberration3D(_args);
  }

  public static JComponent getModelPane(final String[] _args, final JFrame _parentFrame) {
    if(!_common_initialization(_args)) return null;
    StellarAberration3D _theModel = new StellarAberration3D("threeDframe",_parentFrame, null, null, _args, true);
    return (JComponent) _theModel._getView().getComponent("threeDframe");
  }

  public StellarAberration3D() { this(null, null, null, null, null, false); }
  public StellarAberration3D(final String[] _args) { this(null, null, null, null, _args, true); }
  public StellarAberration3D(final String _client, final Frame _parentFrame,final URL _codebase, final LauncherApplet _applet, final String[] _args, final boolean _autoplay) {
    __theArguments = _args;
    __theApplet = _applet;
    final NumberFormat _nf = NumberFormat.getInstance();
    if(_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // Constructing the simulation builds the view and resets the model, so _view is read from the
    // simulation afterwards and arguments are processed last.
    _simulation = new StellarAberration3DSimulation(this,_client, _parentFrame, _codebase, _autoplay);
    _view = (StellarAberration3DView) _simulation.getView();
    _simulation.processArguments(_args);
  }

  public String _getClassEjsModel() { return StellarAberration3D._getEjsModel(); }
  public Set<String> _getClassEjsResources() { return StellarAberration3D._getEjsResources(); }
  public String _getClassModelDirectory() { return StellarAberration3D._getModelDirectory(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Restores inputs and display switches to the field initializers' values; derived fields such as
   * Phi and appX are left because _constraints1 recomputes them.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    t = 0.0;
    dt = 0.01;
    RA = 7.5;
    Dec = 63.0;
    size = 0.03;
    v = 0.1;
    showEquator = false;
    showEcliptic = false;
    showCelAxis = false;
    showEclAxis = false;
    showDirections = false;
    showEarthVelocity = false;
    showVectors = false;
    showSphere = true;
    showTrace = false;
    showEarthOrbit = false;
    showRA = false;
    showDec = false;
  }

  public void _initializeSolvers() {
  }

  /**
   * __shouldBreak lets a page stop the remaining steps; solvers are set up only if initialization
   * did not break.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) _initialization1();
    if(__shouldBreak) return;
    _initializeSolvers();
  }
  public void _automaticResetSolvers() {
    /** For normal solvers there is nothing that needs to be done here */
  }
  public void _resetSolvers() {
  }

  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) _evolution1();
    if(__shouldBreak) return;
  }

  public void _updateModel() {
    __shouldBreak = false;
    if(_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  }

  public void _freeMemory() {
    System.gc();
  }

  public double t = 0.0;
  public double dt = 0.01;
  /**
   * RA is in hours and Dec in degrees; _constraints1 converts both to radians.
   */
  public double RA = 7.5;
  public double Dec = 63.0;
  public double Phi;
  public double Theta;
  public double appPhi;
  public double appTheta;
  public double x;
  public double y;
  public double z;
  public double xE;
  public double yE;
  public double zE;
  public double appX;
  public double appY;
  public double appZ;
  public double size = 0.03;
  public double svx;
  public double svy;
  public double vX;
  public double vY;
  public double vZ;
  public double v = 0.1;
  public double appRA;
  public double appDec;
  public int red;
  public int green;
  public int blue;
  public double rand;
  public boolean showEquator = false;
  public boolean showEcliptic = false;
  public boolean showCelAxis = false;
  public boolean showEclAxis = false;
  public boolean showDirections = false;
  public boolean showEarthVelocity = false;
  public boolean showVectors = false;
  public boolean showSphere = true;
  public boolean showTrace = false;
  public boolean showEarthOrbit = false;
  public boolean showRA = false;
  public boolean showDec = false;
  public Color traceColor;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  static {
    // Runs at class load, so the page map exists before _addHtmlPageInfo is first called.
    ToolForData.setTool(new ToolForDataFull());
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  }

  /**
   * Page names map to the three enable flags; an unknown name only prints a warning.
   */
  public void _setPageEnabled(final String _page, final boolean _enabled) {
    boolean _found = false;
    if("aberrationInit".equals(_page)) { _found = true; _isEnabled_initialization1 = _enabled; }
    if("Parallax3DEvolution".equals(_page)) { _found = true; _isEnabled_evolution1 = _enabled; }
    if("Parallax3DRelations".equals(_page)) { _found = true; _isEnabled_constraints1 = _enabled; }
    if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
  }

  public void _initialization1() {
    // Trails start inactive so nothing is recorded until play reactivates them.
    deactivate();
    traceColor = new Color(255,0,255,255);
  }

  /**
   * Past 1 the trails get new segments so the wrap to the start of the year is not drawn as a
   * line, and 1 is subtracted so the overshoot carries over; with dt 0.01 this happens about every
   * 100 steps.
   */
  public void _evolution1() {
    t += dt;
    if (t > 1.0) {
      _view.RAtrail.newSegment();
      _view.decTrail.newSegment();
      t -= 1.0;
  }
  }

  public void _constraints1() {
    // Earth's position is a circle of radius 0.1 tilted 23.5 degrees about the x axis; at t = 0 it
    // is (-0.1, 0, 0).
    xE = -0.1*Math.cos(2*Math.PI*t);
    yE = -0.1*Math.cos(23.5*Math.PI/180)*Math.sin(2*Math.PI*t);
    zE = -0.1*Math.sin(23.5*Math.PI/180)*Math.sin(2*Math.PI*t);
    // Hours map to radians at pi/12 each and degrees at pi/180; the defaults give Phi ≈ 1.963 and
    // Theta ≈ 1.100, and x, y, z form a unit vector.
    Phi = Math.PI*RA/12;
    Theta = Math.PI*Dec/180;
    x = Math.cos(Phi)*Math.cos(Theta);
    y = Math.sin(Phi)*Math.cos(Theta);
    z = Math.sin(Theta);
    // The velocity has length v, lies in the same tilted plane and is perpendicular to Earth's
    // position, as their dot product cancels; at t = 0 with v = 0.1 it is (0, -0.0917, -0.0399).
    vX = v*Math.sin(2*Math.PI*t);
    vY = -v*Math.cos(23.5*Math.PI/180)*Math.cos(2*Math.PI*t);
    vZ = -v*Math.sin(23.5*Math.PI/180)*Math.cos(2*Math.PI*t);
    // The apparent direction is the star's unit vector plus the velocity and is not normalized,
    // which is fine because both angles below depend only on ratios of its components.
    appX = x+vX;
    appY = y+vY;
    appZ = z+vZ;
    appTheta = Math.atan(appZ/Math.sqrt(appX*appX+appY*appY));
    // For negative appY the (-pi, 0) result of atan2 is moved into (pi, 2pi); positive appY keeps
    // its (0, pi) result.
    if (appY > 0)
      appPhi = Math.atan2(appY, appX);
    else
      appPhi = Math.atan2(appY, appX)+2*Math.PI;
    // The RA difference is brought back within pi of zero before scaling, so a star near RA 0
    // shows no jump of nearly 2pi; Phi = 0.1 and appPhi = 6.2 give 6.1, wrapped to about -0.183,
    // so svx ≈ 0.183·cos(appTheta).
    if (appPhi-Phi > Math.PI)
      svx = -(appPhi-Phi-2*Math.PI)*Math.cos(appTheta);
    else if (appPhi-Phi < -Math.PI)
      svx = -(appPhi-Phi+2*Math.PI)*Math.cos(appTheta);
    else
      svx = -(appPhi-Phi)*Math.cos(appTheta);
    // svx and svy are the shift from true to apparent position in radians, the RA part scaled by
    // cos(appTheta) and sign-flipped.
    svy = appTheta-Theta;
    appRA = appPhi*12/Math.PI;
    appDec = appTheta*180/Math.PI;
  }

/**
 * Starts new segments on all five trails so the next point is not joined to the last one across a
 * jump in time or settings.
 */
public void newSegs() {
  _view.RAtrail.newSegment();
  _view.decTrail.newSegment();
    _view.appStarTrace.newSegment();
  _view.appStarTrail.newSegment();
  _view.earthOrbitTrail.newSegment();
}

public void selectVE() {
  // Called before t changes so the jump is not drawn; the four select methods set t to 0, 0.25,
  // 0.5 and 0.75 of the year.
  newSegs();
  t = 0.0;
}

public void selectSS() {
  newSegs();
  t = 0.25;
}

public void selectAE() {
  newSegs();
  t = 0.5;
}

public void selectWS() {
  newSegs();
  t = 0.75;
}

/**
 * Toggles four trails; the Earth orbit trail is left as it is.
 */
public void deactivate() {
  _view.RAtrail.setActive(false);
  _view.decTrail.setActive(false);
  _view.appStarTrace.setActive(false);
  _view.appStarTrail.setActive(false);
}

public void reactivate() {
  _view.RAtrail.setActive(true);
  _view.decTrail.setActive(true);
  _view.appStarTrace.setActive(true);
  _view.appStarTrail.setActive(true);
}

public void changeColor() {
  // Each component lands in 0..254 because Math.random() is below 1 and the cast truncates; new
  // segments start before the color changes.
  rand = 255*Math.random();
  red = (int) rand;
  rand = 255*Math.random();
  green = (int) rand;
  rand = 255*Math.random();
  blue = (int) rand;
  newSegs();
  traceColor = new Color(red,green,blue,255);
}

  /**
   * Menu items that jump the date are enabled only while paused.
   */
  public boolean _method_for_dayMenu_enabled() { return _isPaused(); }
  public boolean _method_for_selectVE_enabled() { return _isPaused(); }
  public void _method_for_selectVE_action() { selectVE(); }
  public boolean _method_for_selectSS_enabled() { return _isPaused(); }
  public void _method_for_selectSS_action() { selectSS(); }
  public boolean _method_for_selectAE_enabled() { return _isPaused(); }
  public void _method_for_selectAE_action() { selectAE(); }
  public boolean _method_for_selectWS_enabled() { return _isPaused(); }
  public void _method_for_selectWS_action() { selectWS(); }
  public String _method_for_tiltGroup_transformation() { return "x:0.41015237421866746"; }
  /**
   * The arrow group turns about z by Phi and the tilt group about y by -Theta.
   */
  public String _method_for_arrowGroup_transformation() { return  "z:"+Phi; }
  public String _method_for_tiltArrowGroup_transformation() { return  "y:"+(0.0-Theta); }
  /**
   * Arrow sizes are the negated star and apparent vectors, so each arrow points opposite to that
   * direction.
   */
  public double _method_for_lightArrow_sizeX() { return  -x; }
  public double _method_for_lightArrow_sizeY() { return  -y; }
  public double _method_for_lightArrow_sizeZ() { return  -z; }
  public double _method_for_appArrow_sizeX() { return  -appX; }
  public double _method_for_appArrow_sizeY() { return  -appY; }
  public double _method_for_appArrow_sizeZ() { return  -appZ; }
  /**
   * Trails record only while playing: play reactivates them first, pause deactivates them first.
   */
  public void _method_for_playPauseButton_actionOn() { reactivate(); _play(); }
  public void _method_for_playPauseButton_actionOff() { deactivate(); _pause(); }
  public void _method_for_resetButton_action() { _reset(); }
  public void _method_for_clearTraceButton_action() { _view.resetTraces(); }
  public void _method_for_changeColorButton_action() { changeColor(); }
  /**
   * Pressing a slider or editing a value starts new trail segments so the change is not joined to
   * earlier points.
   */
  public void _method_for_timeSlider_pressaction() { newSegs(); }
  public void _method_for_timeValue_action() { newSegs(); }
  public void _method_for_speedSlider_pressaction() { newSegs(); }
  public void _method_for_speedValue_action() { newSegs(); }
  public void _method_for_raSlider_pressaction() { newSegs(); }
  public void _method_for_raValue_action() { newSegs(); }
  public void _method_for_decSlider_pressaction() { newSegs(); }
  public void _method_for_decValue_action() { newSegs(); }

} // End of class StellarAberration3D
