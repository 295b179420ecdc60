/*
 * Value key for a material item made of a non-null string key, a group id and a position id;
 * equals and hashCode both use exactly these three values, so it works as a HashMap or HashSet
 * key.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.bean;

import android.support.annotation.NonNull;

public class ItemKey {


  /**
   * Optional text set after construction; it is ignored by equals and hashCode, so keys that
   * differ only in label are equal.
   */
  private String label;
  /**
   * 分组key
   */
  private String key;
  /**
   * 分组
   */
  private int groupId = -1;
  /**
   * 位置
   */
  private int sId = -1;

  public ItemKey(@NonNull String key, int groupId, int sId) {
    super();
    this.key = key;
    this.groupId = groupId;
    this.sId = sId;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getKey() {
    return key;
  }

  public int getMinor() {
    return sId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && ItemKey.class == obj.getClass()) {
      final ItemKey other = (ItemKey) obj;
      if (groupId != other.groupId) {
        return false;
      }
      if (sId != other.sId) {
        return false;
      }
      return key.equals(other.key);
    }
    return false;
  }

  /**
   * Folds key, then groupId, then sId with multiplier 31; e.g. key "a" (hash 97), groupId 2 and
   * sId 3 give (97*31+2)*31+3 = 93282.
   */
  @Override
  public int hashCode() {
    int result;
    result = key.hashCode();
    result = 31 * result + groupId;
    result = 31 * result + sId;
    return result;
  }
}
