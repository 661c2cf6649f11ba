/*
 * Computes where a star given by RA, Dec and distance appears from an Earth that circles the Sun
 * once per unit of t. Each step advances t by dt and wraps it at 1. Each update runs
 * _constraints1, which rebuilds the Earth's position, the star's true and apparent places on a
 * sphere of radius R, the apparent RA and Dec, and the offset svx, svy. The view's trails are
 * shared state: newSegs breaks them whenever t or the star jumps, and deactivate and reactivate
 * stop and restart recording around pause and play.
 */
package users.berry.timberlake.astronomy.AstronomicalParallax3D_pkg;

import java.awt.Color;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;

/**
 * Model for the 3D parallax view: t is the fraction of a year, distances are in AU, RA is in hours
 * and Dec is in degrees.
 */
public class AstronomicalParallax3D extends Model {

  public AstronomicalParallax3DSimulation _simulation = null;
  /**
   * Never assigned in this class, yet _initialization1, _evolution1 and each trail helper
   * dereference it, so it must be set before the model is initialized or stepped.
   */
  public AstronomicalParallax3DView _view = null;

  public HtmlPageInfo _getHtmlPageInfo(final String _modelName, final LocaleItem _locale) {
    return new HtmlPageInfo(LocaleItem.getLocaleItem("_default_"),"AstronomicalParallax3D","/users/berry/timberlake/astronomy/AstronomicalParallax3D/AstronomicalParallax3D.html");
  }

  public static void main(final String[] _args) {
    new AstronomicalParallax3D(_args);
  }

  public AstronomicalParallax3D(final String[] _args) {
    __theArguments = _args;
    _simulation = new AstronomicalParallax3DSimulation(this,null,null,null,true);
    _simulation.processArguments(_args);
  }

  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _resetModel() {
    t = 0.0;
    dt = 0.01;
    RA = 7.5;
    Dec = 63.0;
    distance = 4.0;
    R = 10.0;
    size = 0.3;
    showEquator = false;
    showEcliptic = false;
    showCelAxis = false;
    showEclAxis = false;
    showDirections = false;
    showEarthStarLine = false;
    showSunStarLine = false;
    showSphere = true;
    showTrace = false;
    showEarthOrbit = false;
    showRA = false;
    showDec = false;
  }

  public void _initializeModel() { _initialization1(); }
  public void _stepModel() { _evolution1(); }
  public void _updateModel() { _constraints1(); }

  public double t = 0.0;
  public double dt = 0.01;
  public double RA = 7.5;
  public double Dec = 63.0;
  public double distance = 4.0;
  public double R = 10.0;
  public double Phi, Theta, appPhi, appTheta;
  /**
   * x, y, z is the star at its real distance in AU, while sx, sy, sz and appX, appY, appZ are its
   * true and apparent places pushed out to radius R.
   */
  public double x, y, z, sx, sy, sz, xE, yE, zE, appX, appY, appZ;
  public double size = 0.3;
  public double svx, svy, appRA, appDec;
  public int red, green, blue;
  public double rand;
  public boolean showEquator = false;
  public boolean showEcliptic = false;
  public boolean showCelAxis = false;
  public boolean showEclAxis = false;
  public boolean showDirections = false;
  public boolean showEarthStarLine = false;
  public boolean showSunStarLine = false;
  public boolean showSphere = true;
  public boolean showTrace = false;
  public boolean showEarthOrbit = false;
  public boolean showRA = false;
  public boolean showDec = false;
  public Color traceColor;

  public void _initialization1() {
    // Trails start switched off, so nothing is recorded until play calls reactivate.
    deactivate();
    traceColor = new Color(255,0,255,255);
  }

  public void _evolution1() {
    t += dt;
    // Example with dt 0.01: t 0.995 becomes 1.005 and wraps to 0.005. The RA and Dec trails are
    // broken before the wrap so the jump back is not joined into them.
    if (t > 1.0) {
      _view.RAtrail.newSegment();
      _view.decTrail.newSegment();
      t -= 1.0;
    }
  }

  public void _constraints1() {
    // Earth moves on a circle of radius 1 AU in a plane tilted 23.5 degrees about x.
    xE = -Math.cos(2*Math.PI*t);
    // At t 0 the Earth is at (-1, 0, 0), and at t 0.25 it is at (0, -cos 23.5°, -sin 23.5°).
    yE = -Math.cos(23.5*Math.PI/180)*Math.sin(2*Math.PI*t);
    zE = -Math.sin(23.5*Math.PI/180)*Math.sin(2*Math.PI*t);
    // 24 hours of RA make a full turn, so RA 7.5 gives Phi = 7.5π/12 ≈ 1.963 rad.
    Phi = Math.PI*RA/12;
    Theta = Math.PI*Dec/180;
    sx = R*Math.cos(Phi)*Math.cos(Theta);
    sy = R*Math.sin(Phi)*Math.cos(Theta);
    sz = R*Math.sin(Theta);
    x = sx*distance/R;
    y = sy*distance/R;
    z = sz*distance/R;
    // The apparent direction is the one from the Earth to the star.
    appTheta = Math.atan((z-zE)/Math.sqrt((x-xE)*(x-xE)+(y-yE)*(y-yE)));
    // atan2 returns -π to π. Adding a full turn to the lower half keeps appPhi, and so appRA,
    // positive: atan2(-0.1, 1) ≈ -0.0997 becomes ≈ 6.183.
    if (y-yE > 0)
      appPhi = Math.atan2(y-yE, x-xE);
    else
      appPhi = Math.atan2(y-yE, x-xE)+2*Math.PI;
    appX = R*Math.cos(appPhi)*Math.cos(appTheta);
    appY = R*Math.sin(appPhi)*Math.cos(appTheta);
    appZ = R*Math.sin(appTheta);
    // Near RA 0 the two angles can fall on either side of the wrap, so the difference is brought
    // into -π..π before scaling by cos appTheta. For example, Phi 0.1 and appPhi 6.2 differ by
    // 6.1, which becomes about -0.183, giving svx ≈ 0.183·cos appTheta.
    if (appPhi-Phi > Math.PI)
      svx = -(appPhi-Phi-2*Math.PI)*Math.cos(appTheta);
    else if (appPhi-Phi < -Math.PI)
      svx = -(appPhi-Phi+2*Math.PI)*Math.cos(appTheta);
    else
      svx = -(appPhi-Phi)*Math.cos(appTheta);
    svy = appTheta-Theta;
    appRA = appPhi*12/Math.PI;
    appDec = appTheta*180/Math.PI;
  }

/**
 * Breaks all five trails so the next recorded point starts a new piece instead of being joined to
 * the last one.
 */
public void newSegs() {
  _view.RAtrail.newSegment();
  _view.decTrail.newSegment();
  _view.appStarTrace.newSegment();
  _view.appStarTrail.newSegment();
  _view.earthOrbitTrail.newSegment();
}

/**
 * Each day choice breaks the trails and puts t at a quarter-year mark: 0 here, then 0.25, 0.5 and
 * 0.75 in the next three.
 */
public void selectVE() {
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
 * Only the four star trails are switched, and earthOrbitTrail is left as it is.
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
  rand = 255*Math.random();
  red = (int) rand;
  rand = 255*Math.random();
  green = (int) rand;
  rand = 255*Math.random();
  blue = (int) rand;
  newSegs();
  traceColor = new Color(red,green,blue,255);
}

  public boolean _method_for_dayMenu_enabled() { return _isPaused(); }
  public boolean _method_for_selectVE_enabled() { return _isPaused(); }
  public void _method_for_selectVE_action() { selectVE(); }
  public boolean _method_for_selectSS_enabled() { return _isPaused(); }
  public void _method_for_selectSS_action() { selectSS(); }
  public boolean _method_for_selectAE_enabled() { return _isPaused(); }
  public void _method_for_selectAE_action() { selectAE(); }
  public boolean _method_for_selectWS_enabled() { return _isPaused(); }
  public void _method_for_selectWS_action() { selectWS(); }
  /**
   * 0.41015237421866746 rad is 23.5°, the same tilt _constraints1 gives the Earth's orbit.
   */
  public String _method_for_tiltGroup_transformation() { return "x:0.41015237421866746"; }
  public String _method_for_arrowGroup_transformation() { return  "z:"+Phi; }
  public String _method_for_tiltArrowGroup_transformation() { return  "y:"+(0.0-Theta); }
  /**
   * Trails are switched on before play and off before pause, so they record only while running.
   */
  public void _method_for_playPauseButton_actionOn() { reactivate(); _play(); }
  public void _method_for_playPauseButton_actionOff() { deactivate(); _pause(); }
  public void _method_for_resetButton_action() { _reset(); }
  public void _method_for_clearTraceButton_action() { _view.resetTraces(); }
  public void _method_for_changeColorButton_action() { changeColor(); }
  /**
   * Each time, distance, RA and Dec control breaks the trails, so a jump in t or in the star's
   * place is not drawn as a line.
   */
  public void _method_for_timeSlider_pressaction() { newSegs(); }
  public void _method_for_timeValue_action() { newSegs(); }
  public void _method_for_distanceSlider_pressaction() { newSegs(); }
  public void _method_for_distanceValue_action() { newSegs(); }
  public void _method_for_raSlider_pressaction() { newSegs(); }
  public void _method_for_raValue_action() { newSegs(); }
  public void _method_for_decSlider_pressaction() { newSegs(); }
  public void _method_for_decValue_action() { newSegs(); }

} // End of class AstronomicalParallax3D
