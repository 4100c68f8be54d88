/*
 * Builds tinted station icons by loading a red or grey base drawable and applying a ColorMatrix
 * filter made of a hue rotation followed by a uniform brightness offset. getIconFromStr is the
 * entry point: it maps an icon name to fixed hue and brightness values for the listed coloured and
 * mono variants, to an "a"-prefixed resource for the listed short names, or else to the drawable
 * of the same name through readDrawable. The class keeps no state and cannot be instantiated.
 */
package com.blogspot.dordenix.underground.other.moscow.stations;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public final class Painter {

	private Painter(){}
	
	 /**
	  * Post-concatenates a rotation of value degrees onto cm, clamped to [-180, 180] and converted
	  * to radians. The three lum values sum to 1, so the cosine and sine terms cancel across each
	  * row and every row of the 3x3 part sums to 1 at any angle: a grey pixel (r = g = b) stays
	  * unchanged. At value 0 the rows reduce to the identity, e.g. row one gives lumR + (1 - lumR)
	  * = 1 and lumG - lumG = 0. The translation column stays 0, so a later adjustBrightness can
	  * overwrite it without losing anything.
	  */
	 public static void adjustHue(ColorMatrix cm, float value) {
        value = cleanValue(value, 180f) / 180f * (float) Math.PI;
        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float[] mat = new float[]
                {
                        lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                        lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                        lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                };
        cm.postConcat(new ColorMatrix(mat));
    }

    /**
     * Overwrites the R, G and B translation entries (array indices 4, 9 and 14) of cm instead of
     * concatenating, so any earlier offsets are replaced and the 3x3 part is kept. The offset
     * works out to -127.5 * value, in 0-255 channel units, and the sign is inverted: 0 gives 0,
     * -0.2 gives +25.5 (lighter), and 0.7 gives -89.25 (darker).
     */
    public static void adjustBrightness(ColorMatrix cm, float value) {
        value = 1f + value;

        float valueCorrected = ((-0.5f * value) + 0.5f) * 255f;

        float[] mMatrix = cm.getArray();
        mMatrix[4] = valueCorrected;
        mMatrix[9] = valueCorrected;
        mMatrix[14] = valueCorrected;

        cm.set(mMatrix);
    }

    /**
     * Clamps p_val into [-p_limit, p_limit]; for example, 250 with a limit of 180 becomes 180.
     */
    private static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }
    
    public static Drawable getHDrawableColor(Activity ctx,float delta,float brightnessDelta)
    {
        // mutate keeps the color filter from affecting other drawables loaded from the same
        // resource. Hue must come before brightness, because adjustHue post-concatenates onto the
        // matrix while adjustBrightness writes offsets into whatever matrix it is given.
        Drawable imgDrwbl = ctx.getResources().getDrawable(R.drawable.ic_list_station_h_red).mutate();
        ColorMatrix cm = new ColorMatrix();
        adjustHue(cm,delta);
        adjustBrightness(cm,brightnessDelta);
        ColorMatrixColorFilter color = new ColorMatrixColorFilter(cm);
        imgDrwbl.setColorFilter(color);
        return imgDrwbl;
    }

    public static Drawable getVDrawableColor(Activity ctx,float delta,float brightnessDelta)
    {
        Drawable imgDrwbl = ctx.getResources().getDrawable(R.drawable.ic_list_station_v_red).mutate();
        ColorMatrix cm = new ColorMatrix();
        adjustHue(cm,delta);
        adjustBrightness(cm,brightnessDelta);
        ColorMatrixColorFilter color = new ColorMatrixColorFilter(cm);
        imgDrwbl.setColorFilter(color);
        return imgDrwbl;
    }

    public static Drawable getHDrawableMono(Activity ctx,float brightnessDelta)
    {
        Drawable imgDrwbl = ctx.getResources().getDrawable(R.drawable.ic_list_station_h_grey).mutate();
        ColorMatrix cm = new ColorMatrix();
        // Only the brightness offset is set on the identity matrix, so all channels shift equally
        // and the grey keeps its hue.
        adjustBrightness(cm,brightnessDelta);
        ColorMatrixColorFilter color = new ColorMatrixColorFilter(cm);
        imgDrwbl.setColorFilter(color);
        return imgDrwbl;
    }

    public static Drawable getVDrawableMono(Activity ctx,float brightnessDelta)
    {
        Drawable imgDrwbl = ctx.getResources().getDrawable(R.drawable.ic_list_station_v_grey).mutate();
        ColorMatrix cm = new ColorMatrix();
        adjustBrightness(cm,brightnessDelta);
        ColorMatrixColorFilter color = new ColorMatrixColorFilter(cm);
        imgDrwbl.setColorFilter(color);
        return imgDrwbl;
    }
    // -----------------------------------------------------------
    public static Drawable getIconFromStr(String iconName,Activity ctx)
    {
    	// A null name yields null. Short names are mapped only when they appear in the list, so
    	// "6x" loads "a6x". Any other short name, and any longer name that matches nothing below,
    	// is looked up unchanged by readDrawable, which throws if no such drawable exists.
    	Drawable dRv = null;
    	if (iconName != null)
    	{
    		if (iconName.length() < 3)
    		{
    			if ("1".equals(iconName) ||
    					"2".equals(iconName) ||
    					"3".equals(iconName) ||
    					"4".equals(iconName) ||
    					"5".equals(iconName) ||
    					"6".equals(iconName) ||
    					"6x".equals(iconName) ||
    					"7".equals(iconName) ||
    					"7x".equals(iconName))
    			{
    				return readDrawable("a"+iconName,ctx);
    			}
    		}
    		else
    		{
    			if ("black_h".equals(iconName))
    			{
    				// 0.7 becomes an offset of -89.25, darkening the grey icon for both mono
    				// names.
    				return getHDrawableMono(ctx,0.7f);
    			}
    			if ("black_v".equals(iconName))
    			{
    				return getVDrawableMono(ctx,0.7f);
    			}
    			// Horizontal and vertical variants of a colour use identical numbers. Yellow, for
    			// example, rotates 60 degrees, and -1.2 adds 153 to every channel. -180 for the
    			// cyan shades is the widest rotation cleanValue allows.
    			if ("ic_list_station_h_blue".equals(iconName))
        		{
        			return getHDrawableColor(ctx,-143,0f);
        		}
        		if ("ic_list_station_h_brown".equals(iconName))
        		{
        			return getHDrawableColor(ctx,48,-0.2f);
        		}
        		if ("ic_list_station_h_cyan".equals(iconName))
        		{
        			return getHDrawableColor(ctx,-180,-0.4f);
        		}
        		if ("ic_list_station_h_green".equals(iconName))
        		{
        			return getHDrawableColor(ctx,112,-0.2f);
        		}
        		if ("ic_list_station_h_light_cyan".equals(iconName))
        		{
        			return getHDrawableColor(ctx,-180,-0.8f);
        		}
        		if ("ic_list_station_h_light_green".equals(iconName))
        		{
        			return getHDrawableColor(ctx,112,-0.9f);
        		}
        		if ("ic_list_station_h_orange".equals(iconName))
        		{
        			return getHDrawableColor(ctx,38,-0.7f);
        		}
        		if ("ic_list_station_h_purple".equals(iconName))
        		{
        			return getHDrawableColor(ctx,-70,0);
        		}
        		if ("ic_list_station_h_very_cyan".equals(iconName))
        		{
        			return getHDrawableColor(ctx,-180,-1.2f);
        		}
        		if ("ic_list_station_h_yellow".equals(iconName))
        		{
        			return getHDrawableColor(ctx,60,-1.2f);
        		}
        		if ("ic_list_station_v_blue".equals(iconName))
        		{
        			return getVDrawableColor(ctx,-143,0f);
        		}
        		if ("ic_list_station_v_brown".equals(iconName))
        		{
        			return getVDrawableColor(ctx,48,-0.2f);
        		}
        		if ("ic_list_station_v_cyan".equals(iconName))
        		{
        			return getVDrawableColor(ctx,-180,-0.4f);
        		}
        		if ("ic_list_station_v_green".equals(iconName))
        		{
        			return getVDrawableColor(ctx,112,-0.2f);
        		}
        		if ("ic_list_station_v_light_cyan".equals(iconName))
        		{
        			return getVDrawableColor(ctx,-180,-0.8f);
        		}
        		if ("ic_list_station_v_light_green".equals(iconName))
        		{
        			return getVDrawableColor(ctx,112,-0.9f);
        		}
        		if ("ic_list_station_v_orange".equals(iconName))
        		{
        			return getVDrawableColor(ctx,38,-0.7f);
        		}
        		if ("ic_list_station_v_purple".equals(iconName))
        		{
        			return getVDrawableColor(ctx,-70,0);
        		}
        		if ("ic_list_station_v_very_cyan".equals(iconName))
        		{
        			return getVDrawableColor(ctx,-180,-1.2f);
        		}
        		if ("ic_list_station_v_yellow".equals(iconName))
        		{
        			return getVDrawableColor(ctx,60,-1.2f);
        		}
        		if ("rose_h".equals(iconName))
        		{
        			return getHDrawableColor(ctx,-40,-0.5f);
        		}
        		if ("rose_v".equals(iconName))
        		{
        			return getVDrawableColor(ctx,-40,-0.5f);
        		}
    		}
    		dRv = readDrawable(iconName,ctx);
    	}
		return dRv;
    }
	/**
	 * Looks up resId by name among this package's drawables. getIdentifier returns 0 for an
	 * unknown name, and getDrawable(0) then throws NotFoundException, which is rethrown unchecked
	 * with the name in the message, so callers get an exception rather than null.
	 */
	public static Drawable readDrawable(String resId,Activity ctx )
	{
		try
		{
			return ctx.getResources().getDrawable(ctx.getResources().getIdentifier(resId, "drawable", ctx.getPackageName()));
		}
		catch (Resources.NotFoundException e)
		{
			throw new RuntimeException("Resource not found: " + resId, e);
		}
	}
}
