// Stand-in for the EJS runtime's EjsControl: builds a view's elements from "key=value;..." lines and keeps them bound to the model.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import org.colos.ejs.library.*;

public class EjsControl {
  static Point screen = new Point();
  static final Set<String> SWING = Set.of("Frame", "Panel", "MenuBar", "Menu", "MenuItem", "CheckBoxMenuItem",
    "Separator", "Button", "TwoStateButton", "Label", "Slider", "NumberField");
  final Simulation sim;
  final String replaceName;
  final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  public EjsControl(Simulation sim, String replaceName, Frame replaceOwnerFrame) {
    this.sim = sim;
    this.replaceName = replaceName;
  }

  public static void setDefaultScreen(int n) {
    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (n >= 0 && n < devices.length) screen = devices[n].getDefaultConfiguration().getBounds().getLocation();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement add(String type, String props) {
    Map<String, String> map = new LinkedHashMap<>();
    for (String pair : props.split(";")) {
      int i = pair.indexOf('=');
      if (i > 0) map.put(pair.substring(0, i), pair.substring(i + 1));
    }
    ControlElement e = type.equals("Trail") ? new ControlTrail() : SWING.contains(type) ? new ControlSwing() : new ControlDrawable();
    e.init(this, type, map);
    elements.put(map.get("name"), e);
    return e;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.containsKey(name) ? elements.get(name).getComponent() : null; }

  public void update() {
    for (ControlElement e : elements.values()) e.update();
  }

  /**
   * Only trails are cleared here; EJS resets every element of the view.
   */
  public void reset() { resetTraces(); }

  public void resetTraces() {
    for (ControlElement e : elements.values()) {
      if (e instanceof ControlTrail) ((ControlTrail) e).clear();
    }
  }
}
