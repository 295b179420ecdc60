/*
 * Blends two input images on the GPU. The second image acts as a mask that decides, pixel by
 * pixel, whether to keep the first image's pixel, clear it, or paint it one flat color. The color
 * is stored as a packed int and split into red, green and blue fractions in setColor. Those
 * fractions go to the shader uniforms r, g and b, whose locations onInit looks up after the parent
 * has set up the program.
 */
package com.velrara.squaremaker.mag.view;

import android.graphics.Color;
import android.opengl.GLES20;

import com.velrara.squaremaker.callback.ActionCallback;

import org.galmerix.lib.filter.gpu.father.TwoInputFilter;

public class ColorFilter2 extends  TwoInputFilter implements ActionCallback {

	/**
	 * Uniform locations for r, g and b; they stay 0 until onInit fills them.
	 */
	private int redLocation;
	private int greenLocation;
	private int blueLocation;
	private int color;


	public ColorFilter2(int color){
		// A mask pixel of exactly opaque white keeps the first image's pixel. So does a mask pixel
		// of exactly transparent black, except that semi-transparent gray pixels (alpha strictly
		// between 0 and 1, with equal r, g and b) become fully transparent. Any other mask pixel
		// that is partly transparent or has red above zero is painted with the opaque uniform
		// color.
		super("attribute vec4 position;\n" +
				"attribute vec4 inputTextureCoordinate;\n \n" +
				"uniform mat4 transformMatrix;\n"+
				"\n" +
				"varying vec2 textureCoordinate;\n \n" +
				"void main()\n" +
				"{\n"+
				"    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n"+
				"    textureCoordinate = inputTextureCoordinate.xy;\n" +
				"}",
				"precision highp float;\n"+
				"\n"+
				"varying highp vec2 textureCoordinate;\n"+
				"uniform sampler2D inputImageTexture;\n"+
				"\n"+
				"uniform sampler2D inputImageTexture2;\n"+
				"\n"+
				"uniform float r;\n"+
				"uniform float g;\n"+
				"uniform float b;\n"+
				"\n"+
				"\n"+
				"void main()\n"+
				"{\n"+
				"    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"+
				"    highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate);\n"+
				"\n"+
				"    if(textureColor2.r == 1.0 && textureColor2.g == 1.0 && textureColor2.b == 1.0 && textureColor2.a == 1.0)\n"+
				"    {\n"+
				"\n"+
				"        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"+
				"\n"+
				"    }\n"+
				"     else if(textureColor2.r == 0.0 && textureColor2.g == 0.0 && textureColor2.b == 0.0&& textureColor2.a == 0.0)\n"+
				"    {\n"+
				"        if(textureColor.a > 0.0 && textureColor.a < 1.0 && textureColor.r == textureColor.g &&  textureColor.g== textureColor.b){\n"+
				"        gl_FragColor = vec4(0.0, 0.0, 0.0, 0.0);\n"+
				"\n"+
				"        } else\n"+
				"        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);    }\n"+
				"     else\n"+
				"    {\n"+
				"\n"+
				"        highp vec4 target = vec4(r, g, b,1.0);\n"+
				"\n"+
				"        if(textureColor2.a > 0.0 && textureColor2.a < 1.0){\n"+
				"            gl_FragColor = target;\n"+
				"        }\n"+
				"        else if(textureColor2.r > 0.0)\n"+
				"            gl_FragColor = target;\n"+
				"\n"+
				"    }\n"+
				"\n"+
				"}");
		this.color=color;
	}

	public void setColor(int color){
		this.color=color;
		// Each 0-255 channel becomes a 0-1 float, e.g. 0xFFFF8000 gives red 1.0, green 128/255 =
		// 0.502, blue 0.0.
		float red=Color.red(color)/255f;
		float green=Color.green(color)/255f;
		float blue=Color.blue(color)/255f;
		setFloat(redLocation, red);
		setFloat(greenLocation, green);
		setFloat(blueLocation, blue);
	}
	
	@Override
	public void onInit() {
		super.onInit();
		redLocation = GLES20.glGetUniformLocation(getProgram(), "r");
		greenLocation = GLES20.glGetUniformLocation(getProgram(), "g");
		blueLocation = GLES20.glGetUniformLocation(getProgram(), "b");
		// Sends the color given to the constructor now that the uniform locations are known.
		setColor(color);
	}
}
