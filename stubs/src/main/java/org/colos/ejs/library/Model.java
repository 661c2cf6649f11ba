// Stand-in for the EJS runtime's Model: the base of a simulation's model.
package org.colos.ejs.library;

import java.awt.*;
import org.colos.ejs.library.utils.*;

public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;
  protected static TranslatorUtil __translatorUtil;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract HtmlPageInfo _getHtmlPageInfo(String page, LocaleItem locale);

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _step() { _getSimulation().step(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public boolean _isPlaying() { return _getSimulation().isPlaying(); }
  public boolean _isPaused() { return _getSimulation().isPaused(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _onExit() {
    _pause();
    for (String name : _getSimulation().getWindowsList()) {
      if (_getView().getComponent(name) instanceof Window) ((Window) _getView().getComponent(name)).dispose();
    }
  }
}
