// Stand-in for the EJS runtime's drawing elements: 2D, 3D and plotting panels and what they draw.
package org.colos.ejs.library.control;

import java.awt.*;
import java.awt.geom.*;
import java.util.*;
import java.util.List;
import java.util.function.*;
import javax.swing.*;

class ControlDrawable extends ControlElement {
  // The 3D view looks from azimuth 45 degrees (above the +x/+y quadrant) and elevation 25 degrees.
  private static final double SA = Math.sin(Math.PI / 4), CA = Math.cos(Math.PI / 4), SE = Math.sin(0.44), CE = Math.cos(0.44);
  private double sx, sy, cx, cy, midX, midY;

  void create() {
    if (!type.contains("Panel")) return;
    component = new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintPanel((Graphics2D) g);
      }
    };
    component.setBackground(Color.WHITE);
    place(((ControlSwing) parent).container());
  }

  void update() {
    if (component != null) component.repaint();
  }

  private void paintPanel(Graphics2D g) {
    boolean plot = type.equals("PlottingPanel");
    int m = plot ? 45 : 0, w = component.getWidth(), h = component.getHeight();
    double x0 = num("minimumX", -1), x1 = num("maximumX", 1), y0 = num("minimumY", -1), y1 = num("maximumY", 1);
    // Only autoscaleY is honoured here, from visible Shapes' y and Trail points; an autoscaleX
    // setting is ignored, unlike EJS plotting panels, which can autoscale either axis.
    if (bool("autoscaleY", false)) {
      double[] r = { Double.MAX_VALUE, -Double.MAX_VALUE };
      for (ControlElement c : children) c.range(r);
      if (r[0] > r[1]) r = new double[] { 0, 0 };
      double pad = r[0] == r[1] ? 1 : 0;
      y0 = r[0] - pad;
      y1 = r[1] + pad;
    }
    sx = (w - 2 * m) / (x1 - x0);
    sy = (h - 2 * m) / (y1 - y0);
    if (type.endsWith("3D") || bool("square", false)) sx = sy = Math.min(sx, sy);
    cx = w / 2.0;
    cy = h / 2.0;
    midX = (x0 + x1) / 2;
    midY = (y0 + y1) / 2;
    // Axes get only a frame, the titles and the four end values here, with no ticks or grid as in
    // EJS plotting panels.
    if (plot) {
      g.setColor(Color.BLACK);
      g.drawRect(m, m, w - 2 * m, h - 2 * m);
      g.drawString(str("title") + "", w / 2 - 60, m - 20);
      g.drawString(str("titleX") + "", w / 2 - 60, h - 8);
      g.drawString(str("titleY") + "", 4, m - 5);
      g.drawString(String.format("%.2f", x0), m, h - m + 14);
      g.drawString(String.format("%.2f", x1), w - m - 25, h - m + 14);
      g.drawString(String.format("%.2f", y0), 2, h - m);
      g.drawString(String.format("%.2f", y1), 2, m + 10);
    }
    for (ControlElement c : children) c.draw(g, this, p -> p);
  }

  // Screen place of a point in the panel's world.
  double[] proj(double[] p) {
    double x = p[0], y = p[1];
    // The 3D view is fixed in this stub; EJS 3D panels let the user turn the camera with the
    // mouse.
    if (type.endsWith("3D")) {
      x = -p[0] * SA + p[1] * CA;
      y = -SE * (p[0] * CA + p[1] * SA) + CE * p[2];
    }
    return new double[] { cx + sx * (x - midX), cy - sy * (y - midY) };
  }

  // A right-handed turn of a radians about axis (0 x, 1 y, 2 z).
  private static double[] turn(double[] p, int axis, double a) {
    double c = Math.cos(a), s = Math.sin(a), x = p[0], y = p[1], z = p[2];
    return axis == 0 ? new double[] { x, y * c - z * s, y * s + z * c }
      : axis == 1 ? new double[] { x * c + z * s, y, -x * s + z * c } : new double[] { x * c - y * s, x * s + y * c, z };
  }

  // Draws the points joined in order.
  static void polyline(Graphics2D g, ControlDrawable panel, UnaryOperator<double[]> tr, List<double[]> points) {
    Path2D.Double path = new Path2D.Double();
    for (double[] p : points) {
      double[] q = panel.proj(tr.apply(p));
      if (path.getCurrentPoint() == null) path.moveTo(q[0], q[1]);
      else path.lineTo(q[0], q[1]);
    }
    g.draw(path);
  }

  void range(double[] r) {
    if (type.equals("Shape") && bool("visible", true)) {
      r[0] = Math.min(r[0], num("y", 0));
      r[1] = Math.max(r[1], num("y", 0));
    }
  }

  void draw(Graphics2D g, ControlDrawable panel, UnaryOperator<double[]> tr) {
    if (!bool("visible", true)) return;
    double[] pos = { num("x", 0), num("y", 0), num("z", 0) };
    double[] size = { num("sizeX", 0), num("sizeY", 0), num("sizeZ", 0) };
    double[] a = panel.proj(tr.apply(pos));
    double[] b = panel.proj(tr.apply(new double[] { pos[0] + size[0], pos[1] + size[1], pos[2] + size[2] }));
    g.setColor(color("color", Color.BLACK));
    g.setStroke(new BasicStroke((float) num("lineWidth", 1)));
    switch (type) {
      case "Group":
        String t = str("transformation");
        int axis = t == null ? 2 : "xyz".indexOf(t.charAt(0));
        double angle = t == null ? 0 : Double.parseDouble(t.substring(2));
        for (ControlElement c : children) c.draw(g, panel, q -> {
          double[] p = turn(q, axis, angle);
          return tr.apply(new double[] { p[0] + pos[0], p[1] + pos[1], p[2] + pos[2] });
        });
        break;
      case "Shape":
        boolean dot = size[0] == 0 && size[1] == 0;
        double w = dot ? 8 : size[0] * panel.sx, h = dot ? 8 : size[1] * panel.sy;
        g.fill("RECTANGLE".equals(props.get("style")) ? new Rectangle2D.Double(a[0] - w / 2, a[1] - h / 2, w, h)
          : new Ellipse2D.Double(a[0] - w / 2, a[1] - h / 2, w, h));
        break;
      case "Arrow":
        double dir = Math.atan2(b[1] - a[1], b[0] - a[0]);
        for (int side = -1; side <= 1; side += 2) {
          g.draw(new Line2D.Double(b[0], b[1], b[0] - 8 * Math.cos(dir + side * 0.5), b[1] - 8 * Math.sin(dir + side * 0.5)));
        }
      case "Segment":
        g.draw(new Line2D.Double(a[0], a[1], b[0], b[1]));
        break;
      case "Text":
        if (props.get("text") != null) g.drawString(str("text"), (float) a[0] - 4, (float) a[1] + 5);
        break;
      case "Sphere":
        double r = num("radius", 1) * panel.sx;
        g.draw(new Ellipse2D.Double(a[0] - r, a[1] - r, 2 * r, 2 * r));
        break;
      case "Circle":
        List<double[]> ring = new ArrayList<>();
        double rad = num("radius", 1);
        for (int i = 0; i <= 60; i++) ring.add(new double[] { pos[0] + rad * Math.cos(i * Math.PI / 30), pos[1] + rad * Math.sin(i * Math.PI / 30), pos[2] });
        polyline(g, panel, tr, ring);
        break;
    }
  }
}
