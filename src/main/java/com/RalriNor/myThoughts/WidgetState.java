/*
 * Per-widget state for MyThoughtsWidgetService. It starts with no repository, not loaded, a given
 * list position and widget id, and thoughtId set to -1.
 */
package com.RalriNor.myThoughts;

final class WidgetState {
    int appWidgetId;
    ThoughtRepository repository;
    boolean loaded;
    int position;
    long thoughtId;
    final MyThoughtsWidgetService service;

    public WidgetState(MyThoughtsWidgetService service, int position, int appWidgetId) {
        this.service = service;
        this.position = position;
        this.repository = null;
        this.loaded = false;
        this.thoughtId = -1L;
        this.appWidgetId = appWidgetId;
    }
}
