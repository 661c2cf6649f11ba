package users.berry.timberlake.astronomy.StellarAberration2D_pkg;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;

/**
 * Model for the 2D aberration view: light (speed 1) falls straight down from a star overhead into a
 * telescope of length L that moves sideways at speed v and is tilted by angle degrees.
 */
public class StellarAberration2D extends Model {

  public StellarAberration2DSimulation _simulation = null;
  public StellarAberration2DView _view = null;

  public HtmlPageInfo _getHtmlPageInfo(final String _modelName, final LocaleItem _locale) {
    return new HtmlPageInfo(LocaleItem.getLocaleItem("_default_"),"StellarAberration2D","/users/berry/timberlake/astronomy/StellarAberration2D/StellarAberration2D.html");
  }

  public static void main(final String[] _args) {
    new StellarAberration2D(_args);
  }

  public StellarAberration2D(final String[] _args) {
    __theArguments = _args;
    _simulation = new StellarAberration2DSimulation(this,null,null,null,true);
    _simulation.processArguments(_args);
  }

  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Must match the field initializers below, including setTilt false.
   */
  public void _resetModel() {
    t = 0.0;
    dt = 0.01;
    v = 0.3;
    angle = 0.0;
    setTilt = false;
    L = 1.0;
    H = 1.5;
  }

  public void _initializeModel() { }
  public void _stepModel() { _evolution1(); }
  public void _updateModel() { _constraints1(); }

  public double t = 0.0;
  public double dt = 0.01;
  public double v = 0.3;
  public double angle = 0.0;
  public boolean setTilt = false;
  public double L = 1.0;
  public double H = 1.5;
  public double tx, ty, xT, xL, yL, xApp;

  public void _evolution1() {
    // The run stops when the light reaches the height of the telescope's base.
    t += dt;
    // ty is both the height of the telescope top and the time light at speed 1 takes to fall from
    // it. Clamping t to ty leaves yL exactly 0; with L 1 and angle 0 that takes about 100 steps of
    // 0.01. ty comes from the last _constraints1.
    if (t >= ty) {
      t = ty;
      _pause();
    }
  }

  public void _constraints1() {
    // While setTilt holds, angle is overwritten on every update with atan(v) in degrees, the tilt
    // that catches the light: v 0.3 gives about 16.7.
    if (setTilt) angle = Math.atan(v)*180/Math.PI;
    // Offset of the telescope top from its base: angle 30 and L 1 give tx 0.5 and ty about 0.866.
    tx = L*Math.sin(angle*Math.PI/180);
    ty = L*Math.cos(angle*Math.PI/180);
    // The base moves from the origin; the light falls from where the top of the telescope began.
    xT = v*t;
    xL = tx;
    yL = ty-t;
    // The apparent star is where the telescope's axis meets height H; angle 0 puts it straight
    // above the base, at xT.
    xApp = xT+tx+(H-ty)*Math.tan(angle*Math.PI/180);
  }

  public void _method_for_playPauseButton_actionOn() { _play(); }
  public void _method_for_playPauseButton_actionOff() { _pause(); }
  public void _method_for_stepButton_action() { _step(); }
  public void _method_for_resetButton_action() { _reset(); }
  /**
   * Negative, so the line runs down from the star at H to the light.
   */
  public double _method_for_starLine_sizeY() { return yL-H; }
  public double _method_for_appStarLine_x() { return xT+tx; }
  public double _method_for_appStarLine_sizeX() { return xApp-xT-tx; }
  public double _method_for_appStarLine_sizeY() { return H-ty; }
  public double _method_for_distanceArrowTop_y() { return ty+0.05; }

} // End of class StellarAberration2D
