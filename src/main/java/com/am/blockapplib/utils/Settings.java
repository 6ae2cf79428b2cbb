/*
 * Loads key/value settings from the bundled resource /settings.txt into a static table and serves
 * typed lookups over it. getString triggers the load through silentInitTextRes while initialized
 * is false, and the other getters all go through getString, so they share that lazy load and its "
 * " default for missing keys. readFile feeds lines from readLine into split, taking the text
 * before the first "|" as key and the next piece as value.
 */
package com.am.blockapplib.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Settings {
	public static final String MICROEDITION_PLATFORM = "microedition.platform";
    /**
     * Static key-to-value map shared by all callers; filled by readFile.
     */
    private static Hashtable text = new Hashtable();
    public static final String SEPARATOR = "|"; 
    private static boolean initialized = false;
    public static final String PATH_TO_BLOCKER_SETTINGS = "/settings.txt";	

    /**
     * Public entry that reads the file and passes I/O errors to the caller; getString uses the
     * silent variant, which only logs them.
     */
    public static void initTextRes() throws IOException {
    	new Settings().readFile(PATH_TO_BLOCKER_SETTINGS);
    }
    
    private static void silentInitTextRes() {
		try {
			initTextRes();
		} catch (UnsupportedEncodingException e) {
			System.err.println("Wrong encoding in "+PATH_TO_BLOCKER_SETTINGS);
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println("Error reading file " + PATH_TO_BLOCKER_SETTINGS);
			e.printStackTrace();
		}
    }
    
    public static String getString(String key) {
        if (!initialized) silentInitTextRes();
        
        String result = null;
        Object value = text.get(key);
        // A missing key yields a single space rather than null, so callers can call methods on the
        // result; getLocalizedString tests for exactly this value.
        result = value != null ? (String)value : " ";
        return result;
    }

    public static int getInt(String key) {
        return getInt(key, 10);
    }
    
    public static int getInt(String key, int radix) {
    	// Stays 0 when parsing fails, and a missing key also ends here because the " " default is
    	// not a number; with value "ff", getInt(key, 16) returns 255.
    	int val = 0;
    	try {
    		val = Integer.parseInt(getString(key), radix);
    	}catch (NumberFormatException e) {
    		System.out.println("[Settings] ERROR: Using getInt for key "+key+". Value for this key is not int! (Value = "+getString(key)+", radix = "+radix+")");
    	}
    	return val;
    }

    /**
     * Any value other than exactly SMALL or LARGE, including a missing key, gives the medium size;
     * face and style are fixed.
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

    /***
     * Method return localized string by key. It adds _$LOCALE (_EN, _DE and other two chars locale) to key and searches for key_$LOCALE in
     * settings.txt
     */
    public static String getLocalizedString(String key) {
		String locale = System.getProperty("microedition.locale");

		// Keeps only the language part, e.g. "de-DE" becomes "DE" after upper-casing, so key
		// "title" is looked up as "title_DE".
		if (locale.length() > 2) {
			locale = locale.substring(0, 2);
		}
		locale = locale.toUpperCase();
		
		String localizedKey = key + "_" + locale; 
		String localizedValue = getString(localizedKey);
		// When the localized entry is missing the unsuffixed key is used instead, and that lookup
		// may itself return " ".
		if (localizedValue.equals(" ")) {
			System.out.println("[Settings] Warning: Can not find localized (locale = "+locale+") for key = "+localizedKey);
			localizedValue = getString(key);
		}
		
		return localizedValue;
    }
    
    private void readFile(String filename) throws UnsupportedEncodingException, IOException {
        Reader reader = new InputStreamReader(getClass().getResourceAsStream(filename), "UTF-8");
        String line = null;
        try {
            while ((line = readLine(reader)) != null) {
                if (line.length() == 0) continue;

                // parse the string
                String[] result = split(line, SEPARATOR);
                // Lines whose key starts with // are comments; for "a|b|c" the value stored is
                // "b", and anything after a second separator is dropped.
                if (result[0].substring(0, 2).equals("//")) {
                	continue;
                }else{
                	text.put(result[0], result[1]);
                }
            }
        } catch (IOException e) {
            throw e;
        } finally {
            // The reader is closed on both success and failure.
            reader.close();
        }
    }    

    public static Time getTime(String key) {
    	String timeString = Settings.getString(key);
    	System.out.println("time = " + timeString);
    	return new Time(timeString);
    }
    
    private String readLine(Reader reader) throws IOException {
        int readChar = reader.read();
        // Returns null only at end of input; a blank line comes back as "" so readFile can skip it
        // and keep reading.
        if (readChar == -1) return null;

        StringBuffer string = new StringBuffer("");
        while ( (readChar != -1) && (readChar != '\n') ) {
            // Carriage returns are dropped so CRLF files give the same keys and values as LF
            // files.
            if (readChar != '\r') {
                string.append((char)readChar);
            }
            readChar = reader.read();
        }
        return string.toString();
    }
    
    /**
     * Splits on every separator and keeps empty pieces: "a||b" gives {"a", "", "b"}, and a string
     * with no separator gives a one-element array, so the result is never empty.
     */
    static String[] split(String original, String separator) {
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
