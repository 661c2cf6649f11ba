// Stand-in for the EJS runtime's ControlElement: an element's properties and their values, bound to the model.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import java.util.List;
import java.util.function.*;

public class ControlElement {
  private static final String[] GREEK = ("Alpha Beta Gamma Delta Epsilon Zeta Eta Theta Iota Kappa Lambda Mu Nu Xi Omicron"
    + " Pi Rho Sigma Tau Upsilon Phi Chi Psi Omega").split(" ");
  EjsControl control;
  String type;
  ControlElement parent;
  Component component;
  final Map<String, String> props = new HashMap<>();
  final List<ControlElement> children = new ArrayList<>();
  private final Map<String, Object> shown = new HashMap<>();

  void init(EjsControl control, String type, Map<String, String> map) {
    this.control = control;
    this.type = type;
    props.putAll(map);
    parent = control.getElement(map.get("parent"));
    if (parent != null) parent.children.add(this);
    create();
    for (String key : map.keySet()) set(key);
  }

  void create() {
  }

  // Puts the component in its parent's container, at its border place when the parent has a border layout.
  void place(Container c) {
    String pos = props.getOrDefault("position", "center");
    pos = pos.substring(0, 1).toUpperCase() + pos.substring(1);
    if (c.getLayout() instanceof BorderLayout) c.add(component, pos);
    else c.add(component);
  }

  public ControlElement setProperty(String key, String value) {
    props.put(key, value);
    set(key);
    return this;
  }

  void set(String key) {
  }

  void update() {
  }

  void range(double[] r) {
  }

  void draw(Graphics2D g, ControlDrawable panel, UnaryOperator<double[]> tr) {
  }

  public Object getObject() { return component; }

  public Component getComponent() { return component; }

  // True when the value differs from the one last seen under this key.
  boolean changed(String key, Object value) {
    return !Objects.equals(shown.put(key, value), value);
  }

  Object val(String key) {
    String s = props.get(key);
    if (s == null) return null;
    if (s.startsWith("%")) return call(s);
    if (s.equals("_isPaused")) return control.sim.isPaused();
    if (s.equals("_isPlaying")) return control.sim.isPlaying();
    Object model = control.targets.get("_model");
    try {
      if (Character.isJavaIdentifierStart(s.charAt(0))) return model.getClass().getField(s).get(model);
    } catch (Exception e) {
    }
    return s;
  }

  double num(String key, double d) {
    Object o = val(key);
    if (o instanceof Number) return ((Number) o).doubleValue();
    try {
      return Double.parseDouble((String) o);
    } catch (Exception e) {
      return d;
    }
  }

  boolean bool(String key, boolean d) {
    Object o = val(key);
    return o == null ? d : o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(o.toString());
  }

  String str(String key) {
    Object o = val(key);
    if (o == null) return null;
    String s = o.toString();
    for (int i = 0; s.contains("$\\") && i < GREEK.length; i++) {
      int c = i + (i > 16 ? 1 : 0);
      s = s.replace("$\\" + GREEK[i] + "$", "" + (char) (0x391 + c)).replace("$\\" + GREEK[i].toLowerCase() + "$", "" + (char) (0x3B1 + c));
    }
    return s;
  }

  Color color(String key, Color d) {
    Object o = val(key);
    if (o instanceof Color || o == null) return o == null ? d : (Color) o;
    String[] c = o.toString().split(",");
    try {
      return c.length == 3 ? new Color(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]))
        : (Color) Color.class.getField(c[0]).get(null);
    } catch (Exception e) {
      return d;
    }
  }

  // Runs "target.method()" (or "%target.method()%") and returns what it gives.
  Object call(String expr) {
    String e = expr.replace("%", "");
    int dot = e.indexOf('.');
    Object target = control.targets.get(e.substring(0, dot));
    try {
      return target.getClass().getMethod(e.substring(dot + 1, e.indexOf('('))).invoke(target);
    } catch (Exception x) {
      throw new RuntimeException(expr, x);
    }
  }

  // Writes a value into the model field that names this key's value; a value that is no field is left alone.
  void write(String key, Object value) {
    Object model = control.targets.get("_model");
    try {
      model.getClass().getField(props.get(key)).set(model, value);
    } catch (Exception e) {
    }
  }

  // Runs the action under this key, if any, then updates the simulation.
  void act(String key) {
    if (props.get(key) != null) call(props.get(key));
    control.sim.update();
  }
}
