// Does a browser's part for StellarAberration3DApplet: a code base, parameters from name=value arguments,
// a window to live in, and init/start on opening, stop/destroy on closing.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import users.berry.timberlake.astronomy.StellarAberration3D_pkg.StellarAberration3D;
import users.berry.timberlake.astronomy.StellarAberration3D_pkg.StellarAberration3DApplet;

public class StellarAberration3DAppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    // Splits each argument at its first '=' only, so "a=b=c" gives key a with value "b=c". An
    // argument with no '=' maps to the empty string, and a repeated key keeps its last value.
    for (String arg : args) parameters.put(arg.split("=", 2)[0], arg.split("=", 2).length > 1 ? arg.split("=", 2)[1] : "");
    // Both the code base and the document base point at target/classes/, resolved against the
    // working directory.
    URL codeBase = new File("target/classes/").toURI().toURL();
    StellarAberration3DApplet applet = new StellarAberration3DApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // A name not passed on the command line gives null.
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("StellarAberration3D");
    frame.add(applet);
    applet.init();
    applet.start();
    frame.setSize(StellarAberration3D._getEjsAppletDimension());
    // Disposing rather than hiding the frame is what makes windowClosed fire, so stop and destroy
    // run once the window is gone.
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.setVisible(true);
  }
}
