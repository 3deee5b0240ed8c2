/*
 * Nested holders for the province and city tree. City holds a list of State, and each State holds
 * a name and a list of C entries that carry only a name.
 */
package com.qualedex.car.entity.other;

import java.util.List;

/**
 * assets/city.json 中的省市
 */
public class City {
    private List<State> state;

    public List<State> getState() {
        return state;
    }

    public void setState(List<State> state) {
        this.state = state;
    }

    public static class State {
        private String name;
        /**
         * Both the state list and each city list stay null until they are set.
         */
        private List<C> city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<C> getCity() {
            return city;
        }

        public void setCity(List<C> city) {
            this.city = city;
        }

        public static class C {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
