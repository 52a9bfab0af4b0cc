// Stand-in for the JS-bridge SDK's analytics plug-in (registered by class only).
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
