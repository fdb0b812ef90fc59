/*
 * Binds the path api/clear to this resource class, which declares no methods.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.ws.rs.Path;

@Path("api/clear")
public class ClearResource {
}
