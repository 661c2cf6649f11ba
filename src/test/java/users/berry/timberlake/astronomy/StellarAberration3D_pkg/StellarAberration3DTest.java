/*
 * Starts StellarAberration3D through _common_initialization and then its constructor, and drives
 * the view through ViewDriver. The tests cover the opening windows and resources, play and pause,
 * trail colour and clearing, the day menu, input fields, viewing options, the applet and model
 * pane, look-and-feel options, and the aberration angle for one star.
 */
package users.berry.timberlake.astronomy.StellarAberration3D_pkg;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.*;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;
import javax.swing.*;
import org.junit.Test;
import users.berry.timberlake.astronomy.ViewDriver;
import org.opensourcephysics.tools.ResourceLoader;

public class StellarAberration3DTest extends ViewDriver {
  StellarAberration3D m = start("-_noDescription");
  StellarAberration3DView v = m._view;

  static StellarAberration3D start(String... args) {
    StellarAberration3D._common_initialization(args);
    return new StellarAberration3D(args);
  }

  @Test public void startOpensTheViewsAndTheDescription() {
    long shown = descriptions();
    start();
    assertEquals(shown + 1, descriptions());
    assertTrue(v.getComponent("threeDframe").isShowing() && v.getComponent("twoDframe").isShowing());
    assertFalse(v.getComponent("RAplot").isShowing());
    // Every listed resource must load through ResourceLoader, and the resource name is the failure
    // message.
    for (String r : StellarAberration3D._getEjsResources()) assertNotNull(r, ResourceLoader.getResource(r));
  }

  @Test public void playRunsTheYearAndTrailsRecordOnlyWhilePlaying() {
    m._simulation.step();
    assertEquals(0, pixels(v, "twoDpanel", Color.MAGENTA));
    click(v, "playPauseButton");
    double ra = m.appRA;
    for (int i = 0; i < 50; i++) m._simulation.step();
    assertNotEquals(ra, m.appRA, 1e-4);
    for (int i = 0; i < 50; i++) m._simulation.step();
    // 101 steps have run by here, counting the one before play.
    assertEquals(0.01, m.t, 1e-9);
    assertTrue(pixels(v, "twoDpanel", Color.MAGENTA) > 0);
    click(v, "playPauseButton");
    assertTrue(m._isPaused());
  }

  @Test public void changeColourClearAndReset() {
    click(v, "playPauseButton");
    click(v, "changeColorButton");
    for (int i = 0; i < 30; i++) m._simulation.step();
    assertTrue(pixels(v, "twoDpanel", m.traceColor) > 0 && !m.traceColor.equals(Color.MAGENTA));
    click(v, "clearTraceButton");
    assertEquals(0, pixels(v, "twoDpanel", m.traceColor));
    m.RA = 3;
    click(v, "resetButton");
    assertTrue(m._isPaused() && m.t == 0 && m.RA == 7.5 && m.traceColor.equals(Color.MAGENTA));
  }

  @Test public void selectDayOnlyWhilePaused() {
    String[] days = { "selectVE", "selectSS", "selectAE", "selectWS" };
    // Going from the last choice down to the first makes every click move t, starting with 0 to
    // 0.75. A forward run would begin with a click that leaves t at 0.
    for (int i = 3; i >= 0; i--) {
      click(v, days[i]);
      assertEquals(i / 4.0, m.t, 0);
    }
    click(v, "playPauseButton");
    assertFalse(v.getComponent("dayMenu").isEnabled());
  }

  @Test public void slidersAndFieldsSetTheirVariablesAndRefuseBadText() {
    slide(v, "timeSlider", 500);
    slide(v, "speedSlider", 250);
    type(v, "raValue", "12");
    type(v, "decValue", "-30");
    // Bad text, a word or an empty field, must leave the last good value in place, and raValue
    // must show a red background after its empty entry.
    type(v, "decValue", "south");
    type(v, "raValue", "");
    assertArrayEquals(new double[] { 0.5, 0.05, 12, -30 }, new double[] { m.t, m.v, m.RA, m.Dec }, 1e-9);
    assertEquals(Color.RED, v.getComponent("raValue").getBackground());
  }

  @Test public void viewingOptionsShowAndHide() {
    click(v, "sphereBox");
    click(v, "equatorBox");
    assertTrue(pixels(v, "threeDpanel", Color.GRAY) == 0 && pixels(v, "threeDpanel", Color.BLUE) > 100);
    click(v, "RAbox");
    Window plot = (Window) v.getComponent("RAplot");
    assertTrue(plot.isShowing());
    plot.dispatchEvent(new WindowEvent(plot, WindowEvent.WINDOW_CLOSING));
    // Closing the RA plot window must clear both showRA and its menu check box.
    assertFalse(m.showRA || ((JCheckBoxMenuItem) v.getComponent("RAbox")).isSelected());
  }

  @Test public void appletAndModelPaneHoldTheSpaceView() {
    assertTrue(StellarAberration3D.getModelPane(new String[0], null).getComponent(1) instanceof JMenuBar);
    StellarAberration3DApplet applet = new StellarAberration3DApplet();
    // A proxy whose handler answers every call with null stands in for the browser, so
    // getParameter gives null for any name.
    applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { AppletStub.class }, (p, f, a) -> null));
    new JFrame().add(applet);
    applet.init();
    assertTrue(applet.isAncestorOf(applet._view.getComponent("threeDpanel")));
  }

  @Test public void lookAndFeelOptions() throws Exception {
    start("-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows", "-_noDescription");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // Puts back the cross-platform look and feel, since UIManager's setting is global and would
    // carry into later tests.
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
  }

  /**
   * RA 18 h, Dec 66.5° is square to the 23.5°-tilted orbit used in AstronomicalParallax3D. Here
   * the test expects the true-to-apparent angle to stay atan(v) at every step.
   */
  @Test public void poleStarStaysAtanVFromItsTruePlace() {
    m.RA = 18;
    m.Dec = 66.5;
    for (int i = 0; i < 100; i++) {
      m._simulation.step();
      assertEquals(Math.atan(m.v), angle(m.x, m.y, m.z, m.appX, m.appY, m.appZ), 1e-9);
    }
  }
}
