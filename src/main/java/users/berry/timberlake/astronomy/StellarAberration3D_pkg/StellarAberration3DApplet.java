/*
 * Applet entry for the 3D model. At class load it turns off the translator and export tools, and
 * init adds resource search paths, registers the description page, builds the model and then calls
 * initEmersion on its simulation. Reset, initialize and stop are forwarded to the model.
 */
package users.berry.timberlake.astronomy.StellarAberration3D_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class StellarAberration3DApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool=false;
    OSPRuntime.loadExportTool=false;
  }

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/berry/timberlake/astronomy/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/berry/timberlake/astronomy/");
    ResourceLoader.addSearchPath("users/berry/timberlake/astronomy/");
    StellarAberration3D._addHtmlPageInfo("StellarAberration3D","_default_","StellarAberration3D","/users/berry/timberlake/astronomy/StellarAberration3D/StellarAberration3D.html");
    // With a parent frame the model is built with "threeDframe" as client; without one both client
    // and frame are null.
    if (getParentFrame()!=null) {
      _model = new StellarAberration3D("threeDframe",getParentFrame(),getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();             // Inherited from LauncherApplet: the standard access to the simulation
      _view = _model._getView();
    }
    else {
      _model = new StellarAberration3D(null,null,getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();             // Inherited from LauncherApplet: the standard access to the simulation
      _view = _model._getView();
    }
		_simulation.initEmersion();
  }

 public void _reset() { _model._reset(); }
 public void _initialize() { _model._initialize(); } 
 public void stop() {  _model._onExit(); }

}
