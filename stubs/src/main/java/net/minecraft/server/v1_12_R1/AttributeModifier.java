package net.minecraft.server.v1_12_R1;

/** Stand-in for the v1_12_R1 server's attribute modifier, known by identity. */
public class AttributeModifier {
}
