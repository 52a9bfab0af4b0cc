package app.permission.request;

/** Handed to a target that must show a rationale or send the user to the settings. */
public interface RequestHandle {
}
