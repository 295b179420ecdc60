package org.galmerix.lib.collagelib.resource;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.collagelib.res.CollageTemplateParser;
import org.galmerix.lib.collagelib.resource.collage.CollageLayer;
import org.galmerix.lib.io.BMFileLocation;
import org.galmerix.lib.resource.BMWBImageRes;

/**
 * A collage template: its photo cells (layers) in the 3060-unit space, its default borders and
 * corner radius, and its icon. A folder template reads its layers from TemplateInfo.xml on first
 * use.
 */
public class CollageResource extends BMWBImageRes {
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is not serialized. A deserialized folder template parses its file again on
     * the first getLayers call.
     */
    private transient List<CollageLayer> layers;
    private int outerFrameWidth;
    private int innerFrameWidth;
    private int frameWidth;
    private int roundRadius;
    private BMFileLocation fileLocation = BMFileLocation.ASSERT;
    private String templatePath;
    private String templateInfoFile;
    private int photoCount;

    public void setLayers(List<CollageLayer> layers) {
        this.layers = layers;
    }

    /** The cells; a folder template parses its TemplateInfo.xml here the first time. */
    public List<CollageLayer> getLayers() {
        // parse stores its result through setLayers on this object.
        if (layers == null && templateInfoFile != null) {
            try (InputStream in = openInfoFile()) {
                CollageTemplateParser.parse(in, this);
            } catch (Exception e) {
                layers = new ArrayList<>();
            }
        }
        // Never returns null. A template without a file gets an empty list, which setLayers can
        // still replace.
        if (layers == null) {
            layers = new ArrayList<>();
        }
        return layers;
    }

    private InputStream openInfoFile() throws Exception {
        // SDCARD means a file system path. Every other location is opened as an asset through
        // context.
        if (fileLocation == BMFileLocation.SDCARD) {
            return new FileInputStream(templateInfoFile);
        }
        return context.getAssets().open(templateInfoFile);
    }

    public void setOuterFrameWidth(int outerFrameWidth) {
        this.outerFrameWidth = outerFrameWidth;
    }

    public int getOuterFrameWidth() {
        return outerFrameWidth;
    }

    public void setInnerFrameWidth(int innerFrameWidth) {
        this.innerFrameWidth = innerFrameWidth;
    }

    public int getInnerFrameWidth() {
        return innerFrameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setImage(String image) {
        setImageFileName(image);
    }

    public void setImageLocation(LocationType location) {
        setImageType(location);
    }

    /** Where the template's own files (TemplateInfo.xml) are read from. */
    public void setImageLocation(BMFileLocation location) {
        // This overload sets the file location, not the image location that the LocationType
        // overload sets.
        setFileLocation(location);
    }

    public void setImageFitType(FitType fitType) {
        setFitType(fitType);
    }

    public void setFileLocation(BMFileLocation fileLocation) {
        this.fileLocation = fileLocation;
    }

    public BMFileLocation getFileLocation() {
        return fileLocation;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplateInfoFile(String templateInfoFile) {
        this.templateInfoFile = templateInfoFile;
    }

    public String getTemplateInfoFile() {
        return templateInfoFile;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /** The number of photo cells. */
    public int getImageCount() {
        // Once layers are set or a file is known, the layer count wins over photoCount. Reading it
        // may trigger the parse.
        if (layers != null || templateInfoFile != null) {
            return getLayers().size();
        }
        return photoCount;
    }
}
