package org.cloud.library;

/** Stand-in for the cloud-config SDK's switch kinds (used only as a map key). */
public enum SwitchType { DEFAULT }
