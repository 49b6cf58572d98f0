package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the server's chat colours: only the translation of alternate colour codes. */
public final class ChatColor {
  private ChatColor() {
  }

  /** alt followed by a colour or format code becomes § and that code in lower case. */
  public static String translateAlternateColorCodes(char alt, String text) {
    Matcher m = Pattern.compile(Pattern.quote(String.valueOf(alt)) + "([0-9a-fk-or])",
        Pattern.CASE_INSENSITIVE).matcher(text);
    StringBuffer out = new StringBuffer();
    while (m.find()) {
      m.appendReplacement(out, "\u00a7" + m.group(1).toLowerCase());
    }
    m.appendTail(out);
    return out.toString();
  }
}
