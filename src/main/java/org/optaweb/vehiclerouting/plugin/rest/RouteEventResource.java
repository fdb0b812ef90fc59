/*
 * Binds the path api/events to this resource class, which declares no methods.
 */
package org.optaweb.vehiclerouting.plugin.rest;

import javax.ws.rs.Path;

@Path("api/events")
public class RouteEventResource {
}
