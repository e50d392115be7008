package app.ui.state;

/**
 * Fieldless state; equals is not overridden, so distinct instances are unequal.
 */
public final class EmptyState {

    public EmptyState(){
    }
}
