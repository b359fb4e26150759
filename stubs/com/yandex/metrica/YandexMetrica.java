package com.yandex.metrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics library, which no registry serves: keeps the reported
 * events in memory, in order, so that a run or a test can read them.
 */
public final class YandexMetrica {
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static void reportEvent(String name) {
        reportEvent(name, Collections.emptyMap());
    }

    public static void reportEvent(String name, Map<String, Object> parameters) {
        events.add(new Event(name, new LinkedHashMap<>(parameters)));
    }

    public static final class Event {
        public final String name;
        public final Map<String, Object> parameters;

        public Event(String name, Map<String, Object> parameters) {
            this.name = name;
            this.parameters = parameters;
        }
    }
}
