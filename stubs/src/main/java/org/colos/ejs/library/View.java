// Stand-in for the EJS runtime's View interface.
package org.colos.ejs.library;

import java.awt.Component;
import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void update();

  void reset();
}
