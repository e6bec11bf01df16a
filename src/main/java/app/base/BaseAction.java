/*
 * Abstract component whose subclasses handle an Event through dispatch.
 */
package app.base;

import core.BaseComponent;

import events.Event;

public abstract class BaseAction extends BaseComponent {

    public abstract void dispatch(Event data);
}
