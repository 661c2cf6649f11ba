// Stand-in for the OSP library's ToolForDataFull.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
