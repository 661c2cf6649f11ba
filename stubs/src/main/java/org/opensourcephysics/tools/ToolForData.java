// Stand-in for the OSP library's ToolForData: only remembers the tool set.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData t) { tool = t; }
}
