// Stand-in for NeoForge (host): only what the mod calls.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
