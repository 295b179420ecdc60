/*
 * Holds fourteen integer image-adjustment settings, each read and written through a plain getter
 * and setter. Ten of them start at 50, and four (grain, fade, blur and rotation) start at 0. A
 * fresh instance carries these values until a caller changes them.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

public class AdjustParams {
	private int exposure = 50;
	private int brightness = 50;
	private int contrast = 50;
	private int sharpness = 50;
	private int warmth = 50;
	private int tint = 50;
	private int vignette = 50;
	private int grain = 0;
	private int fade = 0;
	private int blur = 0;
	private int highlights = 50;
	private int shadows = 50;
	private int saturation = 50;
	private int rotation = 0;
	public int getExposure() {
		return exposure;
	}
	public int getBrightness() {
		return brightness;
	}
	public int getContrast() {
		return contrast;
	}
	public int getSharpness() {
		return sharpness;
	}
	public int getShadows() {
		return shadows;
	}
	public int getVignette() {
		return vignette;
	}
	public int getBlur() {
		return blur;
	}
	public int getGrain() {
		return grain;
	}
	public int getHighlights() {
		return highlights;
	}
	public int getSaturation() {
		return saturation;
	}
	public int getFade() {
		return fade;
	}
	public int getTint() {
		return tint;
	}
	public int getWarmth() {
		return warmth;
	}
	public int getRotation() {
		return rotation;
	}
	/**
	 * Each setter stores the given int as it is, with no clamping or range check, so any bounds
	 * must be kept by the caller.
	 */
	public void setExposure(int exposure) {
		this.exposure = exposure;
	}
	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}
	public void setContrast(int contrast) {
		this.contrast = contrast;
	}
	public void setSharpness(int sharpness) {
		this.sharpness = sharpness;
	}
	public void setShadows(int shadows) {
		this.shadows = shadows;
	}
	public void setVignette(int vignette) {
		this.vignette = vignette;
	}
	public void setBlur(int blur) {
		this.blur = blur;
	}
	public void setGrain(int grain) {
		this.grain = grain;
	}
	public void setHighlights(int highlights) {
		this.highlights = highlights;
	}
	public void setSaturation(int saturation) {
		this.saturation = saturation;
	}
	public void setFade(int fade) {
		this.fade = fade;
	}
	public void setTint(int tint) {
		this.tint = tint;
	}
	public void setWarmth(int warmth) {
		this.warmth = warmth;
	}
	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

}
