// Stand-in for the OSP library's OSPRuntime: runtime flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadExportTool = true;

  public static void setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    String cross = UIManager.getCrossPlatformLookAndFeelClassName();
    String laf = name.equals("NIMBUS") ? "javax.swing.plaf.nimbus.NimbusLookAndFeel"
      : name.equals("METAL") || name.equals("CROSS_PLATFORM") ? cross
      : name.equals("SYSTEM") ? UIManager.getSystemLookAndFeelClassName() : name;
    try {
      UIManager.setLookAndFeel(laf);
    } catch (Exception e) {
      System.err.println("Unknown look and feel: " + name);
    }
  }

  /**
   * Always false in this stub, while OSP reports whether it runs in Launcher mode.
   */
  public static boolean isLauncherMode() { return false; }
}
