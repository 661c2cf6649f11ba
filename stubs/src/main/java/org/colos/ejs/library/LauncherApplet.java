// Stand-in for the EJS runtime's LauncherApplet: an applet that takes a simulation's window into itself.
package org.colos.ejs.library;

import java.awt.*;
import javax.swing.*;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() {
  }

  protected Frame getParentFrame() {
    Component c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  public void captureWindow(Model model, String window) {
    Component c = model._getView().getComponent(window);
    if (c instanceof JFrame) {
      JFrame frame = (JFrame) c;
      setJMenuBar(frame.getJMenuBar());
      setContentPane(frame.getContentPane());
      frame.setContentPane(new JPanel());
      frame.setVisible(false);
    } else if (c != null) {
      getContentPane().add(c, BorderLayout.CENTER);
    }
  }
}
