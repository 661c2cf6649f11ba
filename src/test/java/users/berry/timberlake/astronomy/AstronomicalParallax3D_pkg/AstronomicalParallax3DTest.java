/*
 * Builds one model per test with -_noDescription and drives its view's widgets through ViewDriver.
 * It checks the startup windows, trail recording with play and pause, the controls and the
 * parallax geometry.
 */
package users.berry.timberlake.astronomy.AstronomicalParallax3D_pkg;

import static org.junit.Assert.*;

import java.awt.Color;
import org.junit.Test;
import users.berry.timberlake.astronomy.ViewDriver;

public class AstronomicalParallax3DTest extends ViewDriver {
  AstronomicalParallax3D m = new AstronomicalParallax3D(new String[] { "-_noDescription" });
  AstronomicalParallax3DView v = m._view;

  @Test public void startOpensTheViewsAndTheDescription() {
    long shown = descriptions();
    AstronomicalParallax3D.main(new String[0]);
    assertEquals(shown + 1, descriptions());
    assertTrue(v.getComponent("threeDframe").isShowing() && v.getComponent("twoDframe").isShowing());
  }

  @Test public void playTracesTheParallaxEllipseOnlyWhilePlaying() {
    // Trails start switched off, so a step while paused paints no magenta.
    m._simulation.step();
    assertEquals(0, pixels(v, "twoDpanel", Color.MAGENTA));
    click(v, "playPauseButton");
    double ra = m.appRA;
    for (int i = 0; i < 50; i++) m._simulation.step();
    assertNotEquals(ra, m.appRA, 1e-3);
    assertTrue(pixels(v, "twoDpanel", Color.MAGENTA) > 0);
    click(v, "traceBox");
    assertTrue(pixels(v, "threeDpanel", Color.MAGENTA) > 0);
    click(v, "playPauseButton");
    click(v, "clearTraceButton");
    assertEquals(0, pixels(v, "twoDpanel", Color.MAGENTA) + pixels(v, "threeDpanel", Color.MAGENTA));
    click(v, "changeColorButton");
    assertNotEquals(Color.MAGENTA, m.traceColor);
    click(v, "selectAE");
    assertEquals(0.5, m.t, 0);
    // Reset must bring back t 0 and the magenta trace colour.
    click(v, "resetButton");
    assertEquals(0, m.t, 0);
    assertEquals(Color.MAGENTA, m.traceColor);
  }

  @Test public void controlsAndViewingOptions() {
    slide(v, "distanceSlider", 500);
    type(v, "timeValue", "0.25");
    type(v, "raValue", "6");
    type(v, "decValue", "30");
    assertArrayEquals(new double[] { 6, 0.25, 6, 30 }, new double[] { m.distance, m.t, m.RA, m.Dec }, 1e-9);
    click(v, "esLineBox");
    click(v, "appLineBox");
    assertTrue(m.showEarthStarLine && m.showSunStarLine && pixels(v, "threeDpanel", Color.ORANGE) > 100);
  }

  /**
   * RA 18 h and Dec 66.5° give the direction (0, -sin 23.5°, cos 23.5°), square to the Earth's
   * tilted orbit. The 1 AU Earth–Sun offset is therefore always perpendicular to the line of
   * sight, so the angle stays atan(1/distance).
   */
  @Test public void parallaxIsAtanOfOneOverDistanceAndGrowsForANearerStar() {
    m.RA = 18;
    m.Dec = 66.5;
    for (int i = 0; i < 100; i++) {
      m._simulation.step();
      assertEquals(Math.atan(1 / m.distance), angle(m.x, m.y, m.z, m.appX, m.appY, m.appZ), 1e-9);
    }
    double far = m.svx * m.svx + m.svy * m.svy;
    // Halving the distance from 4 to 2 must enlarge the offset svx, svy.
    m.distance = 2;
    m._simulation.update();
    assertTrue(m.svx * m.svx + m.svy * m.svy > far);
  }
}
