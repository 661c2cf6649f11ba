// Stand-in for the EJS runtime's TranslatorUtil: nothing is translated here.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
