/*
 * Maps display font names to TTF files in the app's assets and hands out Typeface objects for
 * them. The constructor fills the name-to-file table and copies its keys into fontNames.
 * getTypeface creates each Typeface from assets on its first request and then serves it from a
 * cache keyed by name. A null or empty name yields Typeface.DEFAULT, not the Helvetica entry.
 */
package com.telrania.lovecollages.TextSticker;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontProvider {
    /**
     * This name is also a key in the file table, so getTypeface(getDefaultFontName()) loads
     * Helvetica.ttf from assets.
     */
    private static final  String DEFAULT_FONT_NAME = "Helvetica";

    private final List<String> fontNames;

    /**
     * Keys are display names and values are asset file names; in this table each file name is the
     * key plus the .ttf suffix.
     */
    private final Map<String, String> fontNameToTypefaceFile;
    /**
     * Cache filled lazily by getTypeface, so a name that is already loaded is served without
     * reading its asset again.
     */
    private final Map<String,Typeface> typefaces;
    private final Resources resources;
    public FontProvider(final Resources resources) {
        this.resources = resources;
        typefaces = new HashMap<>();
        fontNameToTypefaceFile = new HashMap<>();
        fontNameToTypefaceFile.put("Arial","Arial.ttf");
        fontNameToTypefaceFile.put("Eutemia","Eutemia.ttf");
        fontNameToTypefaceFile.put("GREENPIL","GREENPIL.ttf");
        fontNameToTypefaceFile.put("Grinched", "Grinched.ttf");
        fontNameToTypefaceFile.put(DEFAULT_FONT_NAME, "Helvetica.ttf");
        fontNameToTypefaceFile.put("Libertango", "Libertango.ttf");
        fontNameToTypefaceFile.put("MetalMacabre", "MetalMacabre.ttf");
        fontNameToTypefaceFile.put("ParryHotter", "ParryHotter.ttf");
        fontNameToTypefaceFile.put("SCRIPTIN", "SCRIPTIN.ttf");
        fontNameToTypefaceFile.put("TheGodfather_v2", "TheGodfather_v2.ttf");
        fontNameToTypefaceFile.put("akaDora", "akaDora.ttf");
        fontNameToTypefaceFile.put("AcmeRegular", "AcmeRegular.ttf");
        fontNameToTypefaceFile.put("AdineKirnberg", "AdineKirnberg.ttf");
        fontNameToTypefaceFile.put("Android Insomnia Regular", "Android Insomnia Regular.ttf");
        fontNameToTypefaceFile.put("Brewsky", "Brewsky.ttf");
        fontNameToTypefaceFile.put("Cheri", "Cheri.ttf");
        fontNameToTypefaceFile.put("doridrobot", "doridrobot.ttf");
        fontNameToTypefaceFile.put("FerroRosso", "FerroRosso.ttf");
        fontNameToTypefaceFile.put("FunBear", "FunBear.ttf");
        fontNameToTypefaceFile.put("Gabriola", "Gabriola.ttf");
        fontNameToTypefaceFile.put("Hursheys", "Hursheys.ttf");
        fontNameToTypefaceFile.put("Insanibc", "Insanibc.ttf");
        fontNameToTypefaceFile.put("Justus-Bold", "Justus-Bold.ttf");
        fontNameToTypefaceFile.put("KoolBean", "KoolBean.ttf");
        fontNameToTypefaceFile.put("LucidaCalligraphy-Italic", "LucidaCalligraphy-Italic.ttf");
        fontNameToTypefaceFile.put("mexcellent 3d", "mexcellent 3d.ttf");
        fontNameToTypefaceFile.put("Montserrat-Bold", "Montserrat-Bold.ttf");
        fontNameToTypefaceFile.put("Mouser", "Mouser.ttf");
        fontNameToTypefaceFile.put("Neon", "Neon.ttf");
        fontNameToTypefaceFile.put("Oranienbaum", "Oranienbaum.ttf");
        fontNameToTypefaceFile.put("Outwrite", "Outwrite.ttf");
        fontNameToTypefaceFile.put("Ruthie", "Ruthie.ttf");
        fontNameToTypefaceFile.put("walshes", "walshes.ttf");
        fontNameToTypefaceFile.put("waltograph42", "waltograph42.ttf");
        fontNameToTypefaceFile.put("Water Park", "Water Park.ttf");
        fontNameToTypefaceFile.put("Zabars", "Zabars.ttf");
        fontNameToTypefaceFile.put("Oswald-Bold", "Oswald-Bold.ttf");
        fontNameToTypefaceFile.put("Pacifico", "Pacifico.ttf");
        fontNameToTypefaceFile.put("CaviarDreams", "CaviarDreams.ttf");

        fontNameToTypefaceFile.put("AmaticSC-Regular", "AmaticSC-Regular.ttf");
        // Built from a HashMap key set, so the order of fontNames follows hashing, not the order
        // of the put calls above.
        fontNames = new ArrayList<>(fontNameToTypefaceFile.keySet());
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }

    public List<String> getFontNames() {
        // Returns the same list object on every call, not a copy.
        return fontNames;
    }

    public Typeface getTypeface(final String fontName) {
        // TextUtils.isEmpty is true for both null and zero-length names, so neither reaches the
        // map lookups.
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }
        // On a cache miss the asset is loaded and stored under the name, so the return below reads
        // either the cached entry or the one just stored.
        if(typefaces.get(fontName) == null)
        {
            typefaces.put(fontName, Typeface.createFromAsset(resources.getAssets(), fontNameToTypefaceFile.get(fontName)));
        }

        return typefaces.get(fontName);
    }
}
