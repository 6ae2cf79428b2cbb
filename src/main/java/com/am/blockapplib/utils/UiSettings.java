/*
 * Loads UI strings from a per-language resource file such as /strings_de.txt and serves them by
 * key, with a single space for missing keys. The first getString call runs silentInitTextRes,
 * which picks the language suffix with identifyLocale and reads that file through readFile,
 * readLine and split into the static text table. When the language file is absent it falls back to
 * /strings_en.txt.
 */
package com.am.blockapplib.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class UiSettings {
  public static final String MICROEDITION_PLATFORM = "microedition.platform";
  public static final String MICROEDITION_LOCALE = "microedition.locale";
  public static final String DEFAULT_LOCALE = "_en";

  public static final String EN = "en";
  public static final String ES = "es";
  public static final String DE = "de";
  public static final String FR = "fr";
  public static final String PT = "pt";
  public static final String IT = "it";
  public static final String RU = "ru";
  public static final String ZH = "zh";

  /**
   * Maps a language code to its file suffix; filled on the first identifyLocale call from the two
   * arrays below.
   */
  private static Hashtable listLocale = new Hashtable();

  public static final String TXT = ".txt";
	
  private static String pathToFolder = "/";
	
  private static String prefixForFiles = "strings";
	
  /**
   * Paired by position with strKey, so an entry added to one array must go at the same index in
   * the other.
   */
  private static String[] strLocale = {"_en", "_es", "_de", "_ru", "_fr", "_it", "_pt", "_zh"};
  private static String[] strKey = {EN, ES, DE, RU, FR, IT, PT, ZH};
  /**
   * Cached file suffix; once set, later loads reuse it.
   */
  private static String locale;
	
  private static Hashtable text = new Hashtable();
  public static final String SEPARATOR = "|"; 
  private static boolean initialized = false;
  
  private static void initTextRes(String filename)
    throws UnsupportedEncodingException, IOException 
  {
    // Clearing first makes a reload replace the table rather than merge into it.
    if(!text.isEmpty()) {
      text.clear();
    }
    new UiSettings().readFile(filename);
  }
  
  private static void silentInitTextRes() {
    StringBuffer pathToTextFile = new StringBuffer();
		
    if(locale == null) {
      locale = identifyLocale();
      System.out.println("Locale is: " + locale);
    }
		
    // With locale "_fr" this builds "/strings_fr.txt".
    pathToTextFile.append(pathToFolder).append(prefixForFiles).append(locale).append(TXT);
		
    try {
      initTextRes(pathToTextFile.toString());
    } catch (UnsupportedEncodingException e1) {
      e1.printStackTrace();
    } catch (NullPointerException e) {
      System.err.println("    !!!!NOT FOUND "+pathToTextFile.toString()+" FILE! SET DEFAULT EN!");
      locale = DEFAULT_LOCALE;
      pathToTextFile.delete(0, pathToTextFile.length());
      pathToTextFile.append(pathToFolder).append(prefixForFiles).append(locale).append(TXT);
      try {
        initTextRes(pathToTextFile.toString());
      } catch (UnsupportedEncodingException e1) {
        System.err.println("Unsupported Encoding by files "+pathToTextFile.toString());
        e1.printStackTrace();
      } catch (IOException e1) {
        e1.printStackTrace();
      } catch (NullPointerException e1) {
        System.err.println("    !!!!NOT FOUND "+pathToTextFile.toString()+" FILE!");
        e1.printStackTrace();
      }
    } catch (IOException e1) {
      e1.printStackTrace();
    }
		
    // Set even when both loads failed, so later lookups do not retry and return " " for every key.
    initialized = true;
  }
	
  private static String identifyLocale() {
    if(listLocale.isEmpty()) {
      for (int i = 0; i < strLocale.length; i++) {
        listLocale.put(strKey[i], strLocale[i]);
      }
    }
		
    String locale = System.getProperty(MICROEDITION_LOCALE);

    // Only the first two characters are matched, e.g. "es-MX" becomes "es" and maps to "_es"; any
    // code not in the table gives "_en".
    if (locale.length() > 2) {
      locale = locale.substring(0, 2);
    }
    System.out.println("in locale " + locale);

    Object value = listLocale.get(locale);
    System.out.println("value " + value);
    return value != null ? (String)value : DEFAULT_LOCALE;
  }
	
  public static String getString(String key) {
    if (!initialized) silentInitTextRes();
        
    Object value = text.get(key);
    return value != null ? (String)value : " ";
  }

  /**
   * SMALL and LARGE select those sizes; any other value, including a missing key, gives medium.
   */
  public static Font getFont(String key) {
    String fontName = getString(key);
    if (fontName.equals("SMALL")) {
      return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
    }else if (fontName.equals("LARGE"))  {
      return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_LARGE);
    } else {
      return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
    }
  }
    
  private void readFile(String filename)
    throws UnsupportedEncodingException, IOException 
  {
    Reader reader = new InputStreamReader(getClass().getResourceAsStream(filename), "UTF-8");
    String line = null;
    try {
      while ((line = readLine(reader)) != null) {
        if (line.length() == 0) continue;

          // parse the string
          String[] result = split(line, SEPARATOR);
                
          // Lines whose key begins with // are comments; for "title|Hello|x" only "Hello" is
          // stored.
          if (result[0].substring(0, 2).equals("//")) {
            continue;
          } else {
            text.put(result[0], result[1]);
          }
      }
    } catch (IOException e) {
      throw e;
    } finally {
      reader.close();
    }
  }    

  /**
   * Returns null only at end of input, strips \r so CRLF files parse like LF ones, and returns ""
   * for blank lines.
   */
  private String readLine(Reader reader) throws IOException {
    int readChar = reader.read();
    if (readChar == -1) return null;

    StringBuffer string = new StringBuffer("");
    while ( (readChar != -1) && (readChar != '\n') ) {
      if (readChar != '\r') {
        string.append((char)readChar);
      }
      readChar = reader.read();
    }
    return string.toString();
  }
    
  /**
   * "a||b" gives three pieces with an empty middle one, and the result always has at least one
   * element.
   */
  private String[] split(String original, String separator) {
    Vector nodes = new Vector();

    int index = original.indexOf(separator);
    while (index >= 0) {
      nodes.addElement(new String(original.substring( 0, index )));
      original = original.substring(index + separator.length());
      index = original.indexOf(separator);
    }
    nodes.addElement(original);

    String[] result = new String[nodes.size()];		
    if (nodes.size() > 0) {
      for (int loop = 0; loop < nodes.size(); loop++)
      {
        result[loop] = (String)nodes.elementAt(loop);
      }
      return result;
    }

    return result;
  } 
}
