// Stand-in for the EJS runtime's Swing elements: frames, panels, menus, buttons, labels, sliders and number fields.
package org.colos.ejs.library.control;

import java.awt.*;
import java.awt.event.*;
import java.net.*;
import java.text.*;
import java.util.*;
import javax.swing.*;
import org.opensourcephysics.tools.*;

class ControlSwing extends ControlElement {
  private JPanel content;
  private boolean updating;

  Container container() { return content != null ? content : (Container) component; }

  private JPanel panel() {
    JPanel p = new JPanel(new BorderLayout());
    String[] l = props.getOrDefault("layout", "border").split("[:,]");
    if (l[0].equals("grid")) p.setLayout(new GridLayout(Integer.parseInt(l[1]), Integer.parseInt(l[2])));
    if (l[0].equals("hbox")) p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
    return p;
  }

  void create() {
    switch (type) {
      case "Frame":
        content = panel();
        if (props.get("name").equals(control.replaceName)) {
          component = new JPanel(new BorderLayout());
          ((JPanel) component).add(content);
          return;
        }
        JFrame frame = new JFrame();
        frame.setContentPane(content);
        frame.setLocation(EjsControl.screen);
        frame.setDefaultCloseOperation(bool("exit", false) ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            write("visible", false);
            control.sim.update();
          }
        });
        component = frame;
        return;
      case "MenuBar":
        component = new JMenuBar();
        if (parent.component instanceof JFrame) ((JFrame) parent.component).setJMenuBar((JMenuBar) component);
        else ((JPanel) parent.component).add(component, BorderLayout.NORTH);
        return;
      case "CheckBoxMenuItem":
        JCheckBoxMenuItem box = new JCheckBoxMenuItem();
        box.addActionListener(e -> {
          write("variable", box.isSelected());
          act("action");
        });
        component = box;
        break;
      case "Slider":
        JSlider slider = new JSlider(0, 1000);
        slider.addChangeListener(e -> {
          double min = num("minimum", 0);
          if (!updating) write("variable", min + slider.getValue() * (num("maximum", 1) - min) / 1000);
          if (!updating) control.sim.update();
        });
        slider.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent e) { act("pressaction"); }
        });
        component = slider;
        break;
      case "NumberField":
        JTextField field = new JTextField(5);
        field.addActionListener(e -> {
          try {
            write("variable", Double.parseDouble(field.getText()));
            field.setBackground(Color.WHITE);
            act("action");
          } catch (NumberFormatException x) {
            field.setBackground(Color.RED);
          }
        });
        component = field;
        break;
      default:
        component = type.equals("Panel") ? panel() : type.equals("Menu") ? new JMenu() : type.equals("Label") ? new JLabel()
          : type.equals("Separator") ? new JPopupMenu.Separator() : type.equals("MenuItem") ? new JMenuItem() : new JButton();
        // A TwoStateButton click only runs actionOn or actionOff by the current variable and never
        // flips it here, unlike EJS, where the click switches the button's state.
        if (component instanceof AbstractButton) ((AbstractButton) component).addActionListener(
          e -> act(type.equals("TwoStateButton") ? bool("variable", false) ? "actionOn" : "actionOff" : "action"));
    }
    place(((ControlSwing) parent).container());
  }

  void set(String key) {
    String s = str(key);
    if (key.equals("title") && component instanceof JFrame) ((JFrame) component).setTitle(s);
    if (key.equals("text") && component instanceof JLabel) ((JLabel) component).setText(s);
    else if (key.equals("text")) ((AbstractButton) component).setText(s);
    if (key.equals("tooltip")) ((JComponent) component).setToolTipText(s);
    if (key.startsWith("image")) icon(type.equals("Button") ? key : bool("variable", false) ? "imageOn" : "imageOff");
    if (key.equals("format")) {
      ((JTextField) component).setText(new DecimalFormat(s, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(num("variable", 0)));
      component.setBackground(Color.WHITE);
    }
    if (key.equals("size") || key.equals("location")) {
      String[] v = s.split(",");
      int a = Integer.parseInt(v[0]), b = Integer.parseInt(v[1]);
      if (key.equals("location")) component.setLocation(EjsControl.screen.x + a, EjsControl.screen.y + b);
      else if (component instanceof Window) component.setSize(a, b);
      else ((JComponent) component).setPreferredSize(new Dimension(a, b));
    }
  }

  // Shows the image of this key, or its file name without ".gif" when the image is missing.
  private void icon(String key) {
    String path = str(key);
    URL url = path == null ? null : ResourceLoader.getResource(path);
    if (path != null) ((AbstractButton) component).setIcon(url == null ? null : new ImageIcon(url));
    if (path != null) ((AbstractButton) component).setText(url == null ? path.substring(path.lastIndexOf('/') + 1).replace(".gif", "") : null);
  }

  void update() {
    if (props.containsKey("text")) set("text");
    if (props.containsKey("enabled")) component.setEnabled(bool("enabled", true));
    boolean visible = bool("visible", true);
    if (changed("visible", visible) && !(component instanceof JFrame && ((JFrame) component).getContentPane().getComponentCount() == 0)) {
      component.setVisible(visible);
    }
    if (type.equals("TwoStateButton") && changed("variable", bool("variable", false))) set("image");
    if (type.equals("CheckBoxMenuItem")) ((JCheckBoxMenuItem) component).setSelected(bool("variable", false));
    updating = true;
    if (type.equals("Slider") && !((JSlider) component).getValueIsAdjusting()) {
      double min = num("minimum", 0);
      ((JSlider) component).setValue((int) Math.round((num("variable", 0) - min) * 1000 / (num("maximum", 1) - min)));
    }
    updating = false;
    if (type.equals("NumberField") && changed("variable", num("variable", 0))) setProperty("format", props.getOrDefault("format", "0.00"));
  }
}
