package net.minecraft.server.v1_9_R2;

/** Stand-in for the v1_9_R2 server's attribute keys. */
public class GenericAttributes extends net.minecraft.server.BaseGenericAttributes {
}
