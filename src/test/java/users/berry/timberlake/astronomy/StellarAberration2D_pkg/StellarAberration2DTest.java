/*
 * Drives the 2D aberration view with clicks, slides and typing, and checks the motion against the
 * formulas in _constraints1.
 */
package users.berry.timberlake.astronomy.StellarAberration2D_pkg;

import static org.junit.Assert.*;

import org.junit.Test;
import users.berry.timberlake.astronomy.ViewDriver;

public class StellarAberration2DTest extends ViewDriver {
  StellarAberration2D m = new StellarAberration2D(new String[] { "-_noDescription" });
  StellarAberration2DView v = m._view;

  @Test public void startOpensTheWindowAndTheDescription() {
    long shown = descriptions();
    StellarAberration2D.main(new String[0]);
    assertEquals(shown + 1, descriptions());
    assertTrue(v.getComponent("aberration2Dframe").isShowing());
  }

  @Test public void playStepAndResetMoveTheLightAndTheTelescope() {
    click(v, "stepButton");
    // With v 0.3 and angle 0 (ty 1), one step of 0.01 gives yL = 1 - 0.01 = 0.99 and xT = 0.3 ×
    // 0.01 = 0.003.
    assertArrayEquals(new double[] { 0.01, 0.99, 0.003 }, new double[] { m.t, m.yL, m.xT }, 1e-9);
    click(v, "playPauseButton");
    assertTrue(m._isPlaying());
    click(v, "playPauseButton");
    click(v, "resetButton");
    assertEquals(0, m.t + m.xT, 0);
  }

  @Test public void speedAndTiltBySliderOrField() {
    slide(v, "speedSlider", 500);
    type(v, "angleValue", "30");
    assertArrayEquals(new double[] { 0.45, 30, 0.5 }, new double[] { m.v, m.angle, m.tx }, 1e-9);
    slide(v, "angSlider", 0);
    assertEquals(0, m.angle, 0);
  }

  @Test public void correctTiltCatchesTheLightAndTheRunStopsAtTheBase() {
    for (int i = 0; i < 200; i++) m._simulation.step();
    // _evolution1 holds t at ty = 1, so xT = v and xL = tx = 0, and with L 1 the gap equals v·L.
    assertEquals(m.v * m.L, m.xT - m.xL, 1e-9);
    click(v, "setTiltBox");
    assertEquals(Math.toDegrees(Math.atan(m.v)), m.angle, 1e-9);
    click(v, "resetButton");
    click(v, "setTiltBox");
    click(v, "playPauseButton");
    while (m._isPlaying()) m._simulation.step();
    assertEquals(0, m.yL, 0);
    // With tan(angle) = v, xL = L sin a equals xT = v L cos a once t has stopped at ty, so the
    // light meets the base.
    assertEquals(m.xT, m.xL, 1e-9);
  }
}
