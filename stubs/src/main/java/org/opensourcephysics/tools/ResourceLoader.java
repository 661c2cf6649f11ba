// Stand-in for the OSP library's ResourceLoader: finds a resource on the class path, then under each search path.
package org.opensourcephysics.tools;

import java.net.*;
import java.util.*;

public class ResourceLoader {
  private static final List<String> paths = new ArrayList<>();

  public static void addSearchPath(String path) { paths.add(path); }

  public static void addAppletSearchPath(String path) { paths.add(path); }

  /**
   * Returns a URL in this stub, unlike OSP, whose getResource returns a Resource.
   */
  public static URL getResource(String name) {
    List<String> all = new ArrayList<>(List.of(""));
    all.addAll(paths);
    for (String path : all) {
      String s = path.endsWith("/") && name.startsWith("/") ? path + name.substring(1) : path + name;
      try {
        URL url = ResourceLoader.class.getResource(s.startsWith("/") ? s : "/" + s);
        if (url == null && s.contains(":/")) (url = new URL(s)).openStream().close();
        if (url != null) return url;
      } catch (Exception e) {
      }
    }
    return null;
  }
}
