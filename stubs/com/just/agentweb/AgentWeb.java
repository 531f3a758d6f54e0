// Stand-in for AgentWeb (com.just.agentweb, not served here): H5pay only declares a field of this type and never uses it.
package com.just.agentweb;

public class AgentWeb {
}
