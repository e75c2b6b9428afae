/*
 * Groups one list of FloorData with a FloorConfig and a recommend flag; only setConfig returns
 * this for chaining, and the other setters return nothing.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class Floor {

  private boolean recommend;
  private List<FloorData> data;
  private FloorConfig config;

  public boolean isRecommend() {
    return recommend;
  }

  public void setRecommend(boolean recommend) {
    this.recommend = recommend;
  }

  public List<FloorData> getData() {
    return data;
  }

  public void setData(List<FloorData> data) {
    this.data = data;
  }

  public FloorConfig getConfig() {
    return config;
  }

  public Floor setConfig(FloorConfig config) {
    this.config = config;
    return this;
  }
}
