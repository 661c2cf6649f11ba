// Stand-in for the EJS runtime's ControlTrail: a trail of points taken at each update, in segments of one colour each.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.*;
import java.util.List;
import java.util.function.*;

public class ControlTrail extends ControlElement {
  private final List<List<double[]>> segments = new ArrayList<>();
  private final List<Color> colors = new ArrayList<>();
  private boolean active = true, fresh = true;

  public synchronized void newSegment() { fresh = true; }

  public void setActive(boolean b) { active = b; }

  public synchronized void clear() {
    segments.clear();
    colors.clear();
    fresh = true;
  }

  synchronized void update() {
    if (!active) return;
    if (fresh) {
      segments.add(new ArrayList<>());
      colors.add(color("color", Color.BLACK));
      fresh = false;
    }
    // Points pile up without limit in this stub; a maximum point count is not applied.
    segments.get(segments.size() - 1).add(new double[] { num("inputX", 0), num("inputY", 0), num("inputZ", 0) });
  }

  synchronized void range(double[] r) {
    for (List<double[]> s : segments) {
      for (double[] p : s) {
        r[0] = Math.min(r[0], p[1]);
        r[1] = Math.max(r[1], p[1]);
      }
    }
  }

  synchronized void draw(Graphics2D g, ControlDrawable panel, UnaryOperator<double[]> tr) {
    if (!bool("visible", true)) return;
    for (int i = 0; i < segments.size(); i++) {
      g.setColor(colors.get(i));
      ControlDrawable.polyline(g, panel, tr, segments.get(i));
    }
  }
}
