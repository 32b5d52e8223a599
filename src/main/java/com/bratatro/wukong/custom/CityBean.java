/*
 * Holds one index letter and the cities listed under it. Each city has an id, a name and a Rect
 * that the drawing view sets so a tap can be matched to a city.
 */
package com.bratatro.wukong.custom;

import android.graphics.Rect;

import java.util.List;

/** One initial letter of CustomCityView with its cities. */
public class CityBean {
    private final String character;
    /**
     * Kept as passed and not copied, so later changes to the caller's list show here.
     */
    private final List<CityNameClass> cityNameClassList;

    public CityBean(String character, List<CityNameClass> cityNameClassList) {
        this.character = character;
        this.cityNameClassList = cityNameClassList;
    }

    public String getCharacter() {
        return character;
    }

    public List<CityNameClass> getCityNameClassList() {
        return cityNameClassList;
    }

    /** A city; rect is where CustomCityView last drew it (for hit tests). */
    public static class CityNameClass {
        private final int cityId;
        private final String cityName;
        /**
         * Null until setRect is first called, so a hit test must allow for a city that has no
         * bounds yet.
         */
        private Rect rect;

        public CityNameClass(int cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public Rect getRect() {
            return rect;
        }

        /**
         * Stores the given Rect by reference: reusing one Rect object for several cities leaves
         * them all sharing the same bounds.
         */
        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }
}
