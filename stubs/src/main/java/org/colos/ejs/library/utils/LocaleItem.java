// Stand-in for the EJS runtime's LocaleItem: a locale known by its name, "_default_" or a language code.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return new LocaleItem(name);
    if (name == null || !Arrays.asList(Locale.getISOLanguages()).contains(name.split("_")[0])) return null;
    return new LocaleItem(name);
  }

  public boolean isDefaultItem() { return "_default_".equals(name); }

  public boolean equals(Object o) { return o instanceof LocaleItem && ((LocaleItem) o).name.equals(name); }

  public int hashCode() { return name.hashCode(); }
}
