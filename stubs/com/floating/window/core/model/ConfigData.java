// Stand-in for the floating-window library's config type (com.floating.window.core.model.ConfigData),
// which the popup controller is handed.
package com.floating.window.core.model;

public class ConfigData {
}
