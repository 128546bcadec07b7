/*
 * Builds the GPUImage filter for each entry of the camera's filter list. Applyeffects picks a
 * filter by index, either setting up one library filter or chaining two in a group, and hands it
 * to the listener before returning. Five of its cases go through createFilterForType, which maps
 * the FilterType values to preset filters. Every call builds a new filter object.
 */
package com.dravanix.makeupcamera.name.selfie;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/*
 * The camera filters. best_Act_Camera.switchFilterTo ignores a filter of the
 * class already set, so every index of Applyeffects builds a filter of its own
 * class.
 */
public class GPUImageFilterTools {

	/**
	 * The five presets createFilterForType can build; Applyeffects uses all five, with white
	 * balance as its no-effect default.
	 */
	public enum FilterType {
		WHITE_BALANCE, MONOCHROME, VIGNETTE, GRAYSCALE, SEPIA
	}

	public interface OnGpuImageFilterChosenListener {
		void onGpuImageFilterChosenListener(GPUImageFilter filter);
	}

	public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
		switch (type) {
		case WHITE_BALANCE:
			// 5000 K and no tint leave the colours as they are.
			return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);
		case MONOCHROME:
			// At intensity 1.0 the picture is fully replaced by its luminance shaded with the
			// colour (0.6, 0.45, 0.3).
			return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
		case VIGNETTE:
			return createVignette();
		case GRAYSCALE:
			return new GPUImageGrayscaleFilter();
		case SEPIA:
			return new GPUImageSepiaFilter();
		default:
			throw new IllegalStateException("No filter of that type!");
		}
	}

	private static GPUImageVignetteFilter createVignette() {
		// Black vignette centred on the image: darkening starts 0.3 from the centre and is
		// complete by 0.75, in texture coordinates. Both the VIGNETTE preset and the LOMO group
		// use it.
		return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
	}

	/*
	 * Hands the listener the filter for index 0 to 20, in the order of
	 * best_Act_Camera.gpuFilterName.
	 */
	public void Applyeffects(int index, Context context, OnGpuImageFilterChosenListener listener) {
		GPUImageFilter filter;
		// Any index outside 1 to 20, negative ones included, falls through to the default and gets
		// the white balance filter.
		switch (index) {
		case 1: // 1977: pink midtones
			GPUImageColorBalanceFilter balance = new GPUImageColorBalanceFilter();
			// Midtones get +0.15 red and +0.1 blue while green is left alone, which gives the pink
			// cast.
			balance.setMidtones(new float[]{0.15f, 0.0f, 0.1f});
			filter = balance;
			break;
		case 2: // AMARO: brightened
			filter = new GPUImageExposureFilter(0.3f);
			break;
		case 3: // BRANNAN: high contrast
			filter = new GPUImageContrastFilter(1.5f);
			break;
		case 4: // EARLYBIRD: warm and faded
			GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
			// The arguments are input min, gamma, input max, output min and output max. Raising
			// each output minimum fades the blacks, so pure black comes out as (0.15, 0.1, 0.05),
			// a warm brown.
			levels.setRedMin(0.0f, 1.1f, 1.0f, 0.15f, 1.0f);
			levels.setGreenMin(0.0f, 1.0f, 1.0f, 0.1f, 0.95f);
			levels.setBlueMin(0.0f, 0.9f, 1.0f, 0.05f, 0.8f);
			filter = levels;
			break;
		case 5: // HEFE: saturated
			filter = new GPUImageSaturationFilter(1.5f);
			break;
		case 6: // HUDSON: cool
			// Per-channel multipliers: red is cut by 10% and blue raised by 15%, so grey 0.5
			// becomes (0.45, 0.5, 0.575).
			filter = new GPUImageRGBFilter(0.9f, 1.0f, 1.15f);
			break;
		case 7: // INKWELL: black and white that favours red, so skin stays light
			// All three colour rows are the same, so every channel gets one grey value. The
			// weights add up to 1.0, so white stays white, and pure red gives 0.4 grey.
			filter = new GPUImageColorMatrixFilter(1.0f, new float[]{
					0.4f, 0.5f, 0.1f, 0.0f,
					0.4f, 0.5f, 0.1f, 0.0f,
					0.4f, 0.5f, 0.1f, 0.0f,
					0.0f, 0.0f, 0.0f, 1.0f});
			break;
		case 8: // LOMO: contrast and dark corners
			List<GPUImageFilter> lomo = new ArrayList<GPUImageFilter>();
			lomo.add(new GPUImageContrastFilter(1.3f));
			lomo.add(createVignette());
			// The group runs its filters in list order, contrast first and then the vignette.
			filter = new GPUImageFilterGroup(lomo);
			break;
		case 9: // LORD KELVIN: strong warm curves
			GPUImageToneCurveFilter curve = new GPUImageToneCurveFilter();
			// Raising the red midpoint from 0.5 to 0.65 warms the image. The blue curve lowers the
			// midtones to 0.38 and caps the top at 0.9.
			curve.setRedControlPoints(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.65f), new PointF(1.0f, 1.0f)});
			curve.setBlueControlPoints(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.38f), new PointF(1.0f, 0.9f)});
			filter = curve;
			break;
		case 10: // NASHVILLE: light haze
			filter = new GPUImageHazeFilter(-0.1f, 0.0f);
			break;
		case 11: // RISE: brighter
			filter = new GPUImageBrightnessFilter(0.1f);
			break;
		case 12: // SIERRA: soft skin
			filter = new GPUImageBilateralFilter(4.0f);
			break;
		case 13: // SUTRO: dimmed highlights
			filter = new GPUImageHighlightShadowFilter(0.0f, 0.7f);
			break;
		case 14: // TOASTER: burnt brown to orange
			filter = new GPUImageFalseColorFilter(0.3f, 0.1f, 0.0f, 1.0f, 0.75f, 0.5f);
			break;
		case 15: // VALENCIA: lifted midtones
			// A gamma below 1 brightens the midtones while 0 and 1 stay fixed, so 0.5 becomes
			// about 0.57.
			filter = new GPUImageGammaFilter(0.8f);
			break;
		case 16: // XPROLL: shifted hues
			filter = new GPUImageHueFilter(20.0f);
			break;
		case 17:
			filter = createFilterForType(context, FilterType.MONOCHROME);
			break;
		case 18:
			filter = createFilterForType(context, FilterType.VIGNETTE);
			break;
		case 19:
			filter = createFilterForType(context, FilterType.GRAYSCALE);
			break;
		case 20:
			filter = createFilterForType(context, FilterType.SEPIA);
			break;
		default: // 0: NONE
			filter = createFilterForType(context, FilterType.WHITE_BALANCE);
			break;
		}
		// The listener is called directly, so the caller has the filter before Applyeffects
		// returns.
		listener.onGpuImageFilterChosenListener(filter);
	}
}
