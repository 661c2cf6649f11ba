/*
 * Test base: a JUnit rule moves each test body onto the Swing event thread, and static helpers
 * work a view's components by name as a user would. Results are read back from painted pixels,
 * open frames and vectors.
 */
package users.berry.timberlake.astronomy;

import java.awt.*;
import java.awt.image.BufferedImage;
import javax.swing.*;
import org.colos.ejs.library.View;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/** Runs each test on the event thread and drives a view's own components, as a user would. */
public class ViewDriver {
  @Rule public TestRule onEventThread = (test, d) -> new Statement() {
    public void evaluate() throws Throwable {
      Throwable[] error = new Throwable[1];
      // The body's Throwable is caught inside the event-thread task and rethrown here, so failures
      // reach JUnit on the test thread.
      SwingUtilities.invokeAndWait(() -> { try { test.evaluate(); } catch (Throwable t) { error[0] = t; } });
      if (error[0] != null) throw error[0];
    }
  };

  public static void click(View v, String name) { ((AbstractButton) v.getComponent(name)).doClick(0); }

  public static void type(View v, String name, String text) {
    ((JTextField) v.getComponent(name)).setText(text);
    ((JTextField) v.getComponent(name)).postActionEvent();
  }

  public static void slide(View v, String name, int permille) { ((JSlider) v.getComponent(name)).setValue(permille); }

  /** Pixels of a panel painted in the given colour. */
  public static int pixels(View v, String panel, Color color) {
    Component c = v.getComponent(panel);
    // Validating first gives the panel its laid-out size, since a zero width or height would make
    // the BufferedImage constructor throw.
    SwingUtilities.getWindowAncestor(c).validate();
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    c.paint(image.getGraphics());
    int n = 0;
    // Counts exact RGB matches only, so Color.MAGENTA counts pixels of 0xFF00FF and no near
    // shades.
    for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) n += image.getRGB(x, y) == color.getRGB() ? 1 : 0;
    return n;
  }

  public static long descriptions() {
    return java.util.Arrays.stream(Frame.getFrames()).filter(f -> f.isVisible() && f.getTitle().equals("Description")).count();
  }

  /** Angle between two directions. */
  public static double angle(double ax, double ay, double az, double bx, double by, double bz) {
    // Takes acos of the normalised dot product, giving radians from 0 to π, and a zero vector
    // gives NaN.
    return Math.acos((ax * bx + ay * by + az * bz) / Math.sqrt((ax * ax + ay * ay + az * az) * (bx * bx + by * by + bz * bz)));
  }
}
