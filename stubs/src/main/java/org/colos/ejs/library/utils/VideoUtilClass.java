// Stand-in for the EJS runtime's VideoUtilClass: no video support here.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
