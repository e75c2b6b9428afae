/*
 * A FloorCellData subtype that adds no members, so it behaves exactly like its parent.
 */
package com.drabera.dj.libs.data.response;

public class RecommendItem extends FloorCellData {
}
